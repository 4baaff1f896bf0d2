/*
 * Exposes the eleven child views of activity_ai_clip_preview, including an ExoPlayer PlayerView
 * and a SeekBar, as final fields on one object. inflate creates the tree from the layout and
 * forwards its root to bind. bind searches for each id in turn, and only a complete set reaches
 * the constructor. When a child is absent, bind throws a NullPointerException with that child's
 * resource name, and the remaining lookups are skipped.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityAiClipPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  /**
   * ExoPlayer's PlayerView; only the reference is kept here, and nothing in this class attaches a
   * player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final ShapeTextView tvRelease;

  /**
   * Private: the only way to obtain an instance is bind, which ensures no argument is null.
   */
  private ActivityAiClipPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFloat, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTime, @NonNull LinearLayout llTop,
      @NonNull PlayerView playerView, @NonNull SeekBar seekBar, @NonNull TextView tvAllTime,
      @NonNull TextView tvCurTime, @NonNull ShapeTextView tvRelease) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFloat = ivFloat;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.llTime = llTime;
    this.llTop = llTop;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.tvAllTime = tvAllTime;
    this.tvCurTime = tvCurTime;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and nothing attached, so the caller must install getRoot() itself.
   */
  @NonNull
  public static ActivityAiClipPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiClipPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent; passing
    // parent still lets layout params for that root be generated from it.
    View root = inflater.inflate(R.layout.activity_ai_clip_preview, parent, false);
    // The parent is attached here instead of by the inflater; parent must not be null in this
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiClipPreviewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the error path after the block can name the view that
    // failed.
    int id;
    // A break from any lookup leaves the block at once, bypassing the return and the later
    // lookups.
    missingId: {
      id = com.dalvedor.module.biz.demand.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFloat;
      ImageView ivFloat = rootView.findViewById(id);
      if (ivFloat == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAllTime;
      TextView tvAllTime = rootView.findViewById(id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView tvCurTime = rootView.findViewById(id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      ShapeTextView tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      // Every lookup passed; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityAiClipPreviewBinding((ConstraintLayout) rootView, ivBack, ivFloat, ivPlay,
          llBottom, llTime, llTop, playerView, seekBar, tvAllTime, tvCurTime, tvRelease);
    }
    // Builds the message from the failed id's package:id/entry resource name; getResourceName
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
