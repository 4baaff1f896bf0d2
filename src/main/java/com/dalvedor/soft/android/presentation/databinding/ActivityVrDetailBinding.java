/*
 * Ties the activity_vr_detail layout to a ViewBinding whose final fields hold its root
 * ConstraintLayout and six child views. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id in a fixed order, then either returns a complete binding or
 * throws naming the first id it could not find. After that, callers reach the views through the
 * fields and getRoot with no further lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVrDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ShapeTextView tvMake;

  /**
   * Private, so bind is the only way in, and bind calls this only after all six lookups have
   * succeeded.
   */
  private ActivityVrDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayer, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull PlayerView playerView, @NonNull ShapeTextView tvMake) {
    this.rootView = rootView;
    this.clPlayer = clPlayer;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build the root's layout params from it, while false
    // makes the call return the layout root rather than the parent; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.activity_vr_detail, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clPlayer;
      ConstraintLayout clPlayer = rootView.findViewById(id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvMake;
      ShapeTextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type ends in
      // ClassCastException, not in the missing-view message.
      return new ActivityVrDetailBinding((ConstraintLayout) rootView, clPlayer, ivBack, ivCover,
          ivPlay, playerView, tvMake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
