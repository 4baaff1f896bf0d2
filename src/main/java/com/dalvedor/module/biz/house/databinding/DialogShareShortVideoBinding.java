/*
 * Wraps the views of the dialog_share_short_video layout: a ConstraintLayout root, a LinearLayout,
 * a ShapeTextView and three TextViews, all required. Inflation goes through the three-argument
 * inflate into bind. bind finds each child by id and either passes all five to the private
 * constructor or throws naming the first missing id, so built instances never hold nulls.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogShareShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAIMake;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvClip;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvMaterial;

  /**
   * Private, so the five views always come from bind's checked lookups.
   */
  private DialogShareShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAIMake, @NonNull ShapeTextView tvCancel, @NonNull TextView tvClip,
      @NonNull TextView tvHouse, @NonNull TextView tvMaterial) {
    this.rootView = rootView;
    this.llAIMake = llAIMake;
    this.tvCancel = tvCancel;
    this.tvClip = tvClip;
    this.tvHouse = tvHouse;
    this.tvMaterial = tvMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and never attaches; addView runs only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogShareShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks llAIMake, tvCancel, tvClip, tvHouse and tvMaterial in that order, with id set before
   * each lookup. If only tvHouse is absent, the first three pass, the fourth breaks with id equal
   * to R.id.tvHouse, and tvMaterial is not searched.
   */
  @NonNull
  public static DialogShareShortVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llAIMake;
      LinearLayout llAIMake = rootView.findViewById(id);
      if (llAIMake == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClip;
      TextView tvClip = rootView.findViewById(id);
      if (tvClip == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      // All five children exist at this point; casting rootView throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogShareShortVideoBinding((ConstraintLayout) rootView, llAIMake, tvCancel,
          tvClip, tvHouse, tvMaterial);
    }
    // The id becomes its package:type/entry resource name, so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
