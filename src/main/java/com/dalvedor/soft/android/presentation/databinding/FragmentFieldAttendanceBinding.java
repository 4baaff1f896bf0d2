/*
 * Binds the field-attendance layout, which places a map view, an edit box, two text views, a photo
 * recycler list, a linear layout and two shape-styled controls under one constraint layout. bind
 * looks up the eight children in the order the fields are declared, from etMark to tvOutType, and
 * builds the binding only after all are found. The first null ends the search and is named in the
 * thrown exception. The map view type comes from the Baidu map SDK, so this binding depends on
 * that library being present.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentFieldAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final ShapeFrameLayout fabBack;

  @NonNull
  public final ShapeLinearLayout llPunch;

  /**
   * The binding only holds this reference and calls nothing on it, so any setup the map needs is
   * left to the code that owns the binding.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvOutType;

  private FragmentFieldAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMark, @NonNull ShapeFrameLayout fabBack,
      @NonNull ShapeLinearLayout llPunch, @NonNull TextureMapView mapView,
      @NonNull RecyclerView rvPhoto, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvMark,
      @NonNull TextView tvOutType) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.fabBack = fabBack;
    this.llPunch = llPunch;
    this.mapView = mapView;
    this.rvPhoto = rvPhoto;
    this.tvConfirm = tvConfirm;
    this.tvMark = tvMark;
    this.tvOutType = tvOutType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters only; a true attach flag requires a non-null
    // parent, since the root is added to it explicitly.
    View root = inflater.inflate(R.layout.fragment_field_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldAttendanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Three of the eight ids come from other R classes: Presentation for etMark and rvPhoto, and
      // a demand module for tvConfirm. Each lookup still runs only within rootView.
      id = com.dalvedor.soft.android.Presentation.R.id.etMark;
      EditText etMark = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.etMark);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.fabBack;
      ShapeFrameLayout fabBack = rootView.findViewById(R.id.fabBack);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.llPunch;
      ShapeLinearLayout llPunch = rootView.findViewById(R.id.llPunch);
      if (llPunch == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.rvPhoto);
      if (rvPhoto == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.tvConfirm;
      ShapeTextView tvConfirm = rootView.findViewById(com.dalvedor.module.biz.demand.R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(R.id.tvMark);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvOutType;
      TextView tvOutType = rootView.findViewById(R.id.tvOutType);
      if (tvOutType == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded; the root cast assumes a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new FragmentFieldAttendanceBinding((ConstraintLayout) rootView, etMark, fabBack,
          llPunch, mapView, rvPhoto, tvConfirm, tvMark, tvOutType);
    }
    // For example, if the layout has etMark, fabBack and llPunch but no mapView, id was last set
    // to R.id.mapView and that name goes into the message; rvPhoto and the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
