/*
 * Inflates or wraps one layout and exposes a button, an image view, a circular progress bar, a
 * title bar and three text views as non-null fields. Each inflate overload ends in bind. bind
 * finds the seven views by id in field order and either passes them with the root to the private
 * constructor or throws, naming the first view that was absent. The root must be a
 * ConstraintLayout, because bind casts it for getRoot.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.progressbar.CircleProgressBar;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrXhwInitCameraBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the very view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtStart;

  @NonNull
  public final ImageView mIvCameraInit;

  @NonNull
  public final CircleProgressBar mProgressBar;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvCameraSetting;

  @NonNull
  public final TextView mTvProgress;

  @NonNull
  public final TextView mTvSettingTip;

  /**
   * Private, so callers obtain instances only through bind or inflate, both of which verify every
   * view first.
   */
  private ActivityVrXhwInitCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtStart, @NonNull ImageView mIvCameraInit,
      @NonNull CircleProgressBar mProgressBar, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvCameraSetting, @NonNull TextView mTvProgress,
      @NonNull TextView mTvSettingTip) {
    this.rootView = rootView;
    this.mBtStart = mBtStart;
    this.mIvCameraInit = mIvCameraInit;
    this.mProgressBar = mProgressBar;
    this.mTitleBar = mTitleBar;
    this.mTvCameraSetting = mTvCameraSetting;
    this.mTvProgress = mTvProgress;
    this.mTvSettingTip = mTvSettingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrXhwInitCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrXhwInitCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout parameters. With attachToParent true and a
    // null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vr_xhw_init_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrXhwInitCameraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it by name.
    int id;
    // A break from any lookup skips straight to the throw below. Falling out of the block is
    // impossible without one, because its last statement returns.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.mBtStart;
      Button mBtStart = rootView.findViewById(id);
      if (mBtStart == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mIvCameraInit;
      ImageView mIvCameraInit = rootView.findViewById(id);
      if (mIvCameraInit == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mProgressBar;
      // The result is cast to CircleProgressBar here, so another view class under this id throws
      // ClassCastException, not the missing-view message.
      CircleProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCameraSetting;
      TextView mTvCameraSetting = rootView.findViewById(id);
      if (mTvCameraSetting == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mTvProgress;
      TextView mTvProgress = rootView.findViewById(id);
      if (mTvProgress == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvSettingTip;
      TextView mTvSettingTip = rootView.findViewById(id);
      if (mTvSettingTip == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new ActivityVrXhwInitCameraBinding((ConstraintLayout) rootView, mBtStart, mIvCameraInit,
          mProgressBar, mTitleBar, mTvCameraSetting, mTvProgress, mTvSettingTip);
    }
    // If mProgressBar and mTvSettingTip are both absent, the message names mProgressBar, the third
    // lookup, ahead of the seventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
