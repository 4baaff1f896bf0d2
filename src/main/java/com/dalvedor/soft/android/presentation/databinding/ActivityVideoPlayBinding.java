/*
 * Gives typed access to the video playback screen's views: a menu image, a
 * DalvedorSimpleExoPlayer, close and header containers and a video list under a RelativeLayout
 * root. The inflate overloads build the layout and pass its root to bind, which resolves every
 * view by id and throws on the first one it cannot find. Because the constructor runs only after
 * every lookup succeeds, callers can use each field without null checks.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.exoplayer.simple.DalvedorSimpleExoPlayer;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final DalvedorSimpleExoPlayer mFPlayer;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvVideos;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull DalvedorSimpleExoPlayer mFPlayer, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.mFPlayer = mFPlayer;
    this.rlClose = rlClose;
    this.rlHeader = rlHeader;
    this.rvVideos = rvVideos;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // On a break, id holds the failed lookup's id, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.mFPlayer;
      DalvedorSimpleExoPlayer mFPlayer = rootView.findViewById(id);
      if (mFPlayer == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five views are found, so a wrong root type
      // shows up as ClassCastException.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivMenu, mFPlayer, rlClose,
          rlHeader, rvVideos);
    }
    // For example, if rv_videos is absent, id is R.id.rv_videos and the exception message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
