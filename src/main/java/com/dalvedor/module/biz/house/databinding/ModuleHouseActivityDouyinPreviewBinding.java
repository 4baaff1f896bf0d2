/*
 * Ties the layout module_house_activity_douyin_preview to typed references for its twelve child
 * views under a RelativeLayout root. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated view to bind, and both paths end in bind. bind looks
 * up every child by id and only then builds the object. A layout missing any of these ids fails at
 * once with a NullPointerException naming the id, so every public field is non-null once an
 * instance exists. The fields are final and set once, so the object holds the views found at bind
 * time.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dalvedor.module.biz.house.R;

public final class ModuleHouseActivityDouyinPreviewBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and returned by getRoot typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final Button btPublish;

  @NonNull
  public final ImageView ivDouyinBack;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ConstraintLayout mClParent;

  @NonNull
  public final ImageView mIvSampleTip;

  @NonNull
  public final LinearLayout mLyTools;

  @NonNull
  public final TextView tvVideoCover;

  @NonNull
  public final TextView tvVideoMusic;

  @NonNull
  public final TextView tvVideoSample;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so that instances come only from bind, which has already found all thirteen arguments;
   * the constructor stores them without further checks.
   */
  private ModuleHouseActivityDouyinPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull Button btPublish,
      @NonNull ImageView ivDouyinBack, @NonNull ImageView ivPlayVideo,
      @NonNull ConstraintLayout mClParent, @NonNull ImageView mIvSampleTip,
      @NonNull LinearLayout mLyTools, @NonNull TextView tvVideoCover,
      @NonNull TextView tvVideoMusic, @NonNull TextView tvVideoSample,
      @NonNull TextView tvVideoTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btPublish = btPublish;
    this.ivDouyinBack = ivDouyinBack;
    this.ivPlayVideo = ivPlayVideo;
    this.mClParent = mClParent;
    this.mIvSampleTip = mIvSampleTip;
    this.mLyTools = mLyTools;
    this.tvVideoCover = tvVideoCover;
    this.tvVideoMusic = tvVideoMusic;
    this.tvVideoSample = tvVideoSample;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static ModuleHouseActivityDouyinPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is used directly in addView.
   */
  @NonNull
  public static ModuleHouseActivityDouyinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; passing the parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.module_house_activity_douyin_preview, parent, false);
    // Attaching here, after inflation, has the same effect as inflating with attach set to true,
    // while keeping the reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding these ids, not only one from inflate, but the root itself must be a
   * RelativeLayout or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ModuleHouseActivityDouyinPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id in id, so breaking out of this block on the first null
    // leaves id naming the missing view, and later views are not searched. Example: if
    // iv_play_video is absent, the first three lookups succeed, id holds R.id.iv_play_video, and
    // the message names it.
    missingId: {
      id = R.id.bottom_sheet;
      BottomSheetLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      Button btPublish = rootView.findViewById(id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.iv_douyin_back;
      ImageView ivDouyinBack = rootView.findViewById(id);
      if (ivDouyinBack == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = rootView.findViewById(id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.mClParent;
      ConstraintLayout mClParent = rootView.findViewById(id);
      if (mClParent == null) {
        break missingId;
      }

      id = R.id.mIvSampleTip;
      ImageView mIvSampleTip = rootView.findViewById(id);
      if (mIvSampleTip == null) {
        break missingId;
      }

      id = R.id.mLyTools;
      LinearLayout mLyTools = rootView.findViewById(id);
      if (mLyTools == null) {
        break missingId;
      }

      id = R.id.tv_video_cover;
      TextView tvVideoCover = rootView.findViewById(id);
      if (tvVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_video_music;
      TextView tvVideoMusic = rootView.findViewById(id);
      if (tvVideoMusic == null) {
        break missingId;
      }

      id = R.id.tv_video_sample;
      TextView tvVideoSample = rootView.findViewById(id);
      if (tvVideoSample == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ModuleHouseActivityDouyinPreviewBinding((RelativeLayout) rootView, bottomSheet,
          btPublish, ivDouyinBack, ivPlayVideo, mClParent, mIvSampleTip, mLyTools, tvVideoCover,
          tvVideoMusic, tvVideoSample, tvVideoTitle, videoView);
    }
    // Turns the numeric id into its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
