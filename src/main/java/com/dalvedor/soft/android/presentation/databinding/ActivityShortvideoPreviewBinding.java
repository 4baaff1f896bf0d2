/*
 * Binds the activity_shortvideo_preview layout to an object holding its root ConstraintLayout, a
 * container, three ImageViews, an ExoPlayer PlayerView and a ShapeTextView. inflate builds the
 * tree and calls bind. bind finds the six children by ID and either constructs the binding or
 * throws, naming the first missing ID.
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

public final class ActivityShortvideoPreviewBinding implements ViewBinding {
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

  /**
   * Must be a com.google.android.exoplayer2.ui.PlayerView, otherwise its lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ShapeTextView tvMake;

  /**
   * The three ImageViews share a type, so their order here must match the order of the arguments
   * in bind.
   */
  private ActivityShortvideoPreviewBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityShortvideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortvideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching inside inflate would return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_shortvideo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortvideoPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run from clPlayer to tvMake. The first absent ID ends the block with id still
    // holding it, and later IDs are not checked.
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

      // If clPlayer, ivBack, ivCover and ivPlay are found but playerView is not, the block breaks
      // here and tvMake is never looked up.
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityShortvideoPreviewBinding((ConstraintLayout) rootView, clPlayer, ivBack,
          ivCover, ivPlay, playerView, tvMake);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
