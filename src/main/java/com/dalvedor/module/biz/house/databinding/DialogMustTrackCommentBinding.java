/*
 * Binds the dialog_must_track_comment layout: a ShapeLinearLayout root with nine required
 * children, including an EditText, a TrackingPatternView and a ShapeTextView. Inflation runs
 * through the three-argument inflate into bind. bind resolves the children in a fixed order and
 * either builds the binding or throws naming the first id it could not find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.TrackingPatternView;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogMustTrackCommentBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etTrackContent;

  @NonNull
  public final ImageView ivDescriptionArrow;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView mTvTrackTitle;

  @NonNull
  public final TrackingPatternView trackingPatternView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvType;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private DialogMustTrackCommentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etTrackContent, @NonNull ImageView ivDescriptionArrow,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llType,
      @NonNull TextView mTvTrackTitle, @NonNull TrackingPatternView trackingPatternView,
      @NonNull TextView tvDescription, @NonNull ShapeTextView tvSave, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etTrackContent = etTrackContent;
    this.ivDescriptionArrow = ivDescriptionArrow;
    this.llDescription = llDescription;
    this.llType = llType;
    this.mTvTrackTitle = mTvTrackTitle;
    this.trackingPatternView = trackingPatternView;
    this.tvDescription = tvDescription;
    this.tvSave = tvSave;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogMustTrackCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attach false; adding to parent is done here by addView, only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogMustTrackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_must_track_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check first stores the id in id and then looks it up, so a break always leaves id naming
   * the view that failed. A layout missing only tvSave passes the first seven checks and exits
   * with id set to R.id.tvSave.
   */
  @NonNull
  public static DialogMustTrackCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etTrackContent;
      EditText etTrackContent = rootView.findViewById(id);
      if (etTrackContent == null) {
        break missingId;
      }

      id = R.id.ivDescriptionArrow;
      ImageView ivDescriptionArrow = rootView.findViewById(id);
      if (ivDescriptionArrow == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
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

      // All nine views were found. Casting rootView fails with ClassCastException if the root is
      // not a ShapeLinearLayout, even when every child exists.
      return new DialogMustTrackCommentBinding((ShapeLinearLayout) rootView, etTrackContent,
          ivDescriptionArrow, llDescription, llType, mTvTrackTitle, trackingPatternView,
          tvDescription, tvSave, tvType);
    }
    // The id is turned into its resource name, so the exception states which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
