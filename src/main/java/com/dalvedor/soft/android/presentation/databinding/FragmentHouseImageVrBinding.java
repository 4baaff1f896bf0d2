/*
 * Holds typed references to the thirteen views of fragment_house_image_vr, whose root is a
 * RelativeLayout. inflate creates the layout and passes it to bind, which finds each view by id in
 * a fixed order and returns an instance only when all of them exist. Every id comes from this
 * module's R and none is wrapped in a nested binding. The fields only reference views: no
 * listeners, adapters or layout managers are set here, so callers configure them after bind. A
 * missing view makes bind throw a NullPointerException naming the first absent id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentHouseImageVrBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the FrameLayout roots of the poster bindings, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five Button fields are looked up first in bind, in declaration order, so a missing button
   * is reported before any layout or list is checked.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFinishSort;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button btnVr;

  @NonNull
  public final Button btnVrUpload;

  @NonNull
  public final ConstraintLayout clStages;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llVrUpload;

  /**
   * A RelativeLayout inside the root, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout rlBtn;

  /**
   * rvImages, rvStages and rvType are RecyclerViews with no adapter or layout manager attached by
   * this class.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvStages;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Typed only as View, so its lookup in bind needs no cast.
   */
  @NonNull
  public final View viewTop;

  private FragmentHouseImageVrBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnFinishSort, @NonNull Button btnUpload, @NonNull Button btnVr,
      @NonNull Button btnVrUpload, @NonNull ConstraintLayout clStages,
      @NonNull LinearLayout llUpload, @NonNull LinearLayout llVrUpload,
      @NonNull RelativeLayout rlBtn, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvStages, @NonNull RecyclerView rvType, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinishSort = btnFinishSort;
    this.btnUpload = btnUpload;
    this.btnVr = btnVr;
    this.btnVrUpload = btnVrUpload;
    this.clStages = clStages;
    this.llUpload = llUpload;
    this.llVrUpload = llVrUpload;
    this.rlBtn = rlBtn;
    this.rvImages = rvImages;
    this.rvStages = rvStages;
    this.rvType = rvType;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseImageVrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImageVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view, and addView attaches it instead;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_house_image_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImageVrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids in this method mix snake_case such as btn_cancel with camelCase such as clStages,
      // while every field is camelCase; renaming an id in the layout means changing the R.id
      // reference here, not the field name.
      id = R.id.btn_cancel;
      // findViewById also matches rootView itself, and each cast throws ClassCastException if the
      // found view has another class.
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_finish_sort;
      Button btnFinishSort = (Button) rootView.findViewById(id);
      if (btnFinishSort == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = (Button) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_vr;
      Button btnVr = (Button) rootView.findViewById(id);
      if (btnVr == null) {
        break missingId;
      }

      id = R.id.btn_vr_upload;
      Button btnVrUpload = (Button) rootView.findViewById(id);
      if (btnVrUpload == null) {
        break missingId;
      }

      id = R.id.clStages;
      ConstraintLayout clStages = (ConstraintLayout) rootView.findViewById(id);
      if (clStages == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = (LinearLayout) rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.ll_vr_upload;
      LinearLayout llVrUpload = (LinearLayout) rootView.findViewById(id);
      if (llVrUpload == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = (RelativeLayout) rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      // The three RecyclerView lookups are not adjacent in id style: rv_images and rv_type use
      // snake_case, rvStages camelCase.
      id = R.id.rv_images;
      RecyclerView rvImages = (RecyclerView) rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvStages;
      RecyclerView rvStages = (RecyclerView) rootView.findViewById(id);
      if (rvStages == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = (RecyclerView) rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView must be a RelativeLayout or this
      // cast throws.
      return new FragmentHouseImageVrBinding((RelativeLayout) rootView, btnCancel, btnFinishSort,
          btnUpload, btnVr, btnVrUpload, clStages, llUpload, llVrUpload, rlBtn, rvImages, rvStages,
          rvType, viewTop);
    }
    // Example: if all five buttons are found but clStages is missing, id holds R.id.clStages here
    // and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
