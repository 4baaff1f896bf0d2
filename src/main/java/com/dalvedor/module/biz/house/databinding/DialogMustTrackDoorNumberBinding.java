/*
 * Binds the dialog_must_track_door_number layout, a ShapeLinearLayout root with seven required
 * children, including an EditText, a TrackingPatternView and a ShapeTextView. Both inflate
 * overloads funnel into bind. bind resolves the children by id in order and either returns a
 * binding whose public fields are all non-null or throws naming the first id it could not find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.TrackingPatternView;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogMustTrackDoorNumberBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etTrackContent;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView mTvTrackTitle;

  @NonNull
  public final TrackingPatternView trackingPatternView;

  @NonNull
  public final TextView tvDoorNumber;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind constructs instances, after checking each view is present.
   */
  private DialogMustTrackDoorNumberBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etTrackContent, @NonNull LinearLayout llType,
      @NonNull TextView mTvTrackTitle, @NonNull TrackingPatternView trackingPatternView,
      @NonNull TextView tvDoorNumber, @NonNull ShapeTextView tvSave, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etTrackContent = etTrackContent;
    this.llType = llType;
    this.mTvTrackTitle = mTvTrackTitle;
    this.trackingPatternView = trackingPatternView;
    this.tvDoorNumber = tvDoorNumber;
    this.tvSave = tvSave;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root carries no layout parameters derived from a
   * container.
   */
  @NonNull
  public static DialogMustTrackDoorNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added with addView, which
   * requires parent to be non-null.
   */
  @NonNull
  public static DialogMustTrackDoorNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_must_track_door_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after a break it holds the id that returned null. A
   * layout lacking tvDoorNumber passes the first four checks and exits with id equal to
   * R.id.tvDoorNumber.
   */
  @NonNull
  public static DialogMustTrackDoorNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etTrackContent;
      EditText etTrackContent = rootView.findViewById(id);
      if (etTrackContent == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.mTvTrackTitle;
      TextView mTvTrackTitle = rootView.findViewById(id);
      if (mTvTrackTitle == null) {
        break missingId;
      }

      id = R.id.trackingPatternView;
      TrackingPatternView trackingPatternView = rootView.findViewById(id);
      if (trackingPatternView == null) {
        break missingId;
      }

      id = R.id.tvDoorNumber;
      TextView tvDoorNumber = rootView.findViewById(id);
      if (tvDoorNumber == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached once all seven views exist; the cast of rootView still fails if the root is not a
      // ShapeLinearLayout.
      return new DialogMustTrackDoorNumberBinding((ShapeLinearLayout) rootView, etTrackContent,
          llType, mTvTrackTitle, trackingPatternView, tvDoorNumber, tvSave, tvType);
    }
    // The missing id is reported as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
