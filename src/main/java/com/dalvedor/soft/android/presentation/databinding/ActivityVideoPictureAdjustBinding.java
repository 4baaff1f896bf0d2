/*
 * Gives typed access to the picture adjustment screen's views: four image views, a
 * PictureDurationView and a tools RelativeLayout under a ConstraintLayout root. inflate builds the
 * layout and delegates to bind, which finds each view by id in declaration order and throws
 * NullPointerException naming the first absent one. The constructor is reached only after every
 * check passes, so a returned binding always has all six fields set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.video.view.widget.PictureDurationView;

public final class ActivityVideoPictureAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivAdjustBack;

  @NonNull
  public final ImageView ivAdjustOk;

  @NonNull
  public final ImageView ivAdjustRotate;

  @NonNull
  public final PictureDurationView pictureDurationView;

  @NonNull
  public final RelativeLayout rlAdjustTools;

  private ActivityVideoPictureAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdjust, @NonNull ImageView ivAdjustBack, @NonNull ImageView ivAdjustOk,
      @NonNull ImageView ivAdjustRotate, @NonNull PictureDurationView pictureDurationView,
      @NonNull RelativeLayout rlAdjustTools) {
    this.rootView = rootView;
    this.ivAdjust = ivAdjust;
    this.ivAdjustBack = ivAdjustBack;
    this.ivAdjustOk = ivAdjustOk;
    this.ivAdjustRotate = ivAdjustRotate;
    this.pictureDurationView = pictureDurationView;
    this.rlAdjustTools = rlAdjustTools;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPictureAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPictureAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params but is never attached to by the inflater itself. addView
    // below does that, so attachToParent true with a null parent would fail.
    View root = inflater.inflate(R.layout.activity_video_picture_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPictureAdjustBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each lookup overwrites id before checking, so on a break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.iv_adjust;
      ImageView ivAdjust = rootView.findViewById(id);
      if (ivAdjust == null) {
        break missingId;
      }

      id = R.id.iv_adjust_back;
      ImageView ivAdjustBack = rootView.findViewById(id);
      if (ivAdjustBack == null) {
        break missingId;
      }

      id = R.id.iv_adjust_ok;
      ImageView ivAdjustOk = rootView.findViewById(id);
      if (ivAdjustOk == null) {
        break missingId;
      }

      id = R.id.iv_adjust_rotate;
      ImageView ivAdjustRotate = rootView.findViewById(id);
      if (ivAdjustRotate == null) {
        break missingId;
      }

      id = R.id.pictureDurationView;
      PictureDurationView pictureDurationView = rootView.findViewById(id);
      if (pictureDurationView == null) {
        break missingId;
      }

      id = R.id.rl_adjust_tools;
      RelativeLayout rlAdjustTools = rootView.findViewById(id);
      if (rlAdjustTools == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups, so a root of another type fails
      // with ClassCastException rather than a missing-view error.
      return new ActivityVideoPictureAdjustBinding((ConstraintLayout) rootView, ivAdjust,
          ivAdjustBack, ivAdjustOk, ivAdjustRotate, pictureDurationView, rlAdjustTools);
    }
    // getResourceName gives the full package, type and entry name. For example, a missing
    // rl_adjust_tools yields a message ending in its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
