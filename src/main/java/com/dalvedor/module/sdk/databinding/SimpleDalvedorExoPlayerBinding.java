/*
 * Gives typed access to the simple_dalvedor_exo_player layout. Each inflate overload inflates it
 * and delegates to bind. bind finds mCbLock, mIvAudioPlaceHolder, mIvPause, mPlayerView,
 * mSpeedView and mTvNetSpeed in that order and stops at the first one missing. Only after all six
 * are found does it cast the root to ConstraintLayout and call the private constructor, so no
 * field of a returned binding is null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.exoplayer.simple.DalvedorSpeedView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Typed handles to simple_dalvedor_exo_player: a ConstraintLayout root with six required children,
 * including a PlayerView and a DalvedorSpeedView.
 */
public final class SimpleDalvedorExoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbLock;

  @NonNull
  public final ImageView mIvAudioPlaceHolder;

  @NonNull
  public final ImageView mIvPause;

  /**
   * Declared as the ExoPlayer UI PlayerView, so the view with id mPlayerView must be a PlayerView
   * or a subclass for bind's typed assignment to succeed.
   */
  @NonNull
  public final PlayerView mPlayerView;

  /**
   * Typed as DalvedorSpeedView from this module's ui package; bind's lookup casts to it, so a view
   * of another class under this id throws ClassCastException.
   */
  @NonNull
  public final DalvedorSpeedView mSpeedView;

  @NonNull
  public final TextView mTvNetSpeed;

  private SimpleDalvedorExoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbLock, @NonNull ImageView mIvAudioPlaceHolder,
      @NonNull ImageView mIvPause, @NonNull PlayerView mPlayerView,
      @NonNull DalvedorSpeedView mSpeedView, @NonNull TextView mTvNetSpeed) {
    this.rootView = rootView;
    this.mCbLock = mCbLock;
    this.mIvAudioPlaceHolder = mIvAudioPlaceHolder;
    this.mIvPause = mIvPause;
    this.mPlayerView = mPlayerView;
    this.mSpeedView = mSpeedView;
    this.mTvNetSpeed = mTvNetSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDalvedorExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDalvedorExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent true then adds
    // the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_dalvedor_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDalvedorExoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared throw with id still holding the failed id. If both
    // mPlayerView and mTvNetSpeed are absent, the block is left at mPlayerView, so that name
    // appears in the message.
    missingId: {
      id = R.id.mCbLock;
      CheckBox mCbLock = rootView.findViewById(id);
      if (mCbLock == null) {
        break missingId;
      }

      id = R.id.mIvAudioPlaceHolder;
      ImageView mIvAudioPlaceHolder = rootView.findViewById(id);
      if (mIvAudioPlaceHolder == null) {
        break missingId;
      }

      id = R.id.mIvPause;
      ImageView mIvPause = rootView.findViewById(id);
      if (mIvPause == null) {
        break missingId;
      }

      id = R.id.mPlayerView;
      PlayerView mPlayerView = rootView.findViewById(id);
      if (mPlayerView == null) {
        break missingId;
      }

      id = R.id.mSpeedView;
      DalvedorSpeedView mSpeedView = rootView.findViewById(id);
      if (mSpeedView == null) {
        break missingId;
      }

      id = R.id.mTvNetSpeed;
      TextView mTvNetSpeed = rootView.findViewById(id);
      if (mTvNetSpeed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here after
      // all six lookups have passed.
      return new SimpleDalvedorExoPlayerBinding((ConstraintLayout) rootView, mCbLock,
          mIvAudioPlaceHolder, mIvPause, mPlayerView, mSpeedView, mTvNetSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
