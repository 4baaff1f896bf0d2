/*
 * Holds direct references to the views of the act_video_cut layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate methods or pass
 * an existing root to bind. Both paths end in bind, which looks up every required view by id and
 * fails at once if any is absent. A returned binding therefore offers typed, non-null fields for
 * each view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.video.view.widget.VideoCutBar;

public final class ActVideoCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirstImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvDurations;

  @NonNull
  public final TextView tvPlayText;

  @NonNull
  public final VideoCutBar vcbBar;

  @NonNull
  public final VideoView vvVideo;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view.
   */
  private ActVideoCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivFirstImage, @NonNull ImageView ivNext, @NonNull ImageView ivStart,
      @NonNull TextView tvDurations, @NonNull TextView tvPlayText, @NonNull VideoCutBar vcbBar,
      @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivBack = ivBack;
    this.ivFirstImage = ivFirstImage;
    this.ivNext = ivNext;
    this.ivStart = ivStart;
    this.tvDurations = tvDurations;
    this.tvPlayText = tvPlayText;
    this.vcbBar = vcbBar;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then attaches by hand below, so bind receives the same
    // root either way. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoCutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error at the end, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.clContainer;
      // findViewById searches the root and all its descendants, so clContainer may sit at any
      // depth below the root.
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFirstImage;
      ImageView ivFirstImage = rootView.findViewById(id);
      if (ivFirstImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvDurations;
      TextView tvDurations = rootView.findViewById(id);
      if (tvDurations == null) {
        break missingId;
      }

      id = R.id.tvPlayText;
      TextView tvPlayText = rootView.findViewById(id);
      if (tvPlayText == null) {
        break missingId;
      }

      id = R.id.vcb_bar;
      VideoCutBar vcbBar = rootView.findViewById(id);
      if (vcbBar == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView vvVideo = rootView.findViewById(id);
      if (vvVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActVideoCutBinding((ConstraintLayout) rootView, clContainer, ivBack, ivFirstImage,
          ivNext, ivStart, tvDurations, tvPlayText, vcbBar, vvVideo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
