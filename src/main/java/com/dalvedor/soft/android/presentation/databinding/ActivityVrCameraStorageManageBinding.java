/*
 * Binds the activity_vr_camera_storage_manage layout, whose root is a RelativeLayout, to eight
 * typed fields. inflate creates the tree and delegates to bind. bind looks up each ID in order,
 * stops at the first absent one and throws naming it, and otherwise fills the private constructor.
 * Several IDs are snake_case while the fields are camelCase, so error messages use the layout's
 * spelling, not the field's.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrCameraStorageManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A standard ProgressBar; this class does not set its range or progress, so the owning screen
   * must.
   */
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final TextView mTvFormatCamera;

  @NonNull
  public final TextView mTvPhotoNum;

  @NonNull
  public final TextView mTvTotalStorage;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvStorage;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityVrCameraStorageManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circleProgress, @NonNull TextView mTvFormatCamera,
      @NonNull TextView mTvPhotoNum, @NonNull TextView mTvTotalStorage, @NonNull View mView,
      @NonNull View mViewLine, @NonNull TitleBar titleBar, @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.mTvFormatCamera = mTvFormatCamera;
    this.mTvPhotoNum = mTvPhotoNum;
    this.mTvTotalStorage = mTvTotalStorage;
    this.mView = mView;
    this.mViewLine = mViewLine;
    this.titleBar = titleBar;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrCameraStorageManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always told not to attach so that the layout's own root comes back for bind to
   * cast; parent is still used for layout params and must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVrCameraStorageManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vr_camera_storage_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrCameraStorageManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The ID is circle_progress while the field is circleProgress, so a missing view is reported
      // as ":id/circle_progress".
      id = R.id.circle_progress;
      ProgressBar circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.mTvFormatCamera;
      TextView mTvFormatCamera = rootView.findViewById(id);
      if (mTvFormatCamera == null) {
        break missingId;
      }

      id = R.id.mTvPhotoNum;
      TextView mTvPhotoNum = rootView.findViewById(id);
      if (mTvPhotoNum == null) {
        break missingId;
      }

      id = R.id.mTvTotalStorage;
      TextView mTvTotalStorage = rootView.findViewById(id);
      if (mTvTotalStorage == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // Here the ID is title_bar, unlike the titleBar ID the other bindings use, so this layout
      // must use the snake_case name.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast to RelativeLayout is not checked by
      // ID and fails with ClassCastException for another root type.
      return new ActivityVrCameraStorageManageBinding((RelativeLayout) rootView, circleProgress,
          mTvFormatCamera, mTvPhotoNum, mTvTotalStorage, mView, mViewLine, titleBar, tvStorage);
    }
    // id still holds the last ID tried, so if only tv_storage were absent the message would end in
    // ":id/tv_storage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
