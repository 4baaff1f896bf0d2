/*
 * Binds the simple video-play activity layout, keeping a RelativeLayout root, a VideoView and a
 * header RelativeLayout. The root is also exposed a second time as rlBackground. As a result, bind
 * looks up only two ids, and the first missing one ends in an exception naming it. inflate
 * inflates the layout and hands the root to bind.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * A view binding class for the layout file R.layout.module_sdk_activity_simple_video_play.
 */
public final class ModuleSdkActivitySimpleVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView mVideoView;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlHeader;

  private ModuleSdkActivitySimpleVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView mVideoView, @NonNull RelativeLayout rlBackground,
      @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.mVideoView = mVideoView;
    this.rlBackground = rlBackground;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkActivitySimpleVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkActivitySimpleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sdk_activity_simple_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkActivitySimpleVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.mVideoView;
      VideoView mVideoView = rootView.findViewById(id);
      if (mVideoView == null) {
        break missingId;
      }

      // No lookup happens for this field, so it can never be the reported missing id. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlBackground, so getRoot() and
      // rlBackground refer to the same view.
      return new ModuleSdkActivitySimpleVideoPlayBinding((RelativeLayout) rootView, mVideoView,
          rlBackground, rlHeader);
    }
    // Reports the id of whichever lookup failed, either mVideoView or rlHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
