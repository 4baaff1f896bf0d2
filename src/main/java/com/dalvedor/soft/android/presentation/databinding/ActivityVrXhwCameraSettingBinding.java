/*
 * Inflates or wraps one layout and exposes a check box, a title bar, three constraint layouts and
 * three text views as non-null fields. Both inflate overloads funnel into bind. bind resolves the
 * eight views by id in field order and either hands them to the private constructor or throws,
 * naming the first missing one. The root view must be a ConstraintLayout, because bind casts it
 * and getRoot returns it as that type.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrXhwCameraSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, so its parent and attachment state are
   * whatever the caller set up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbSound;

  @NonNull
  public final ConstraintLayout mClCameraInfo;

  @NonNull
  public final ConstraintLayout mClCameraSound;

  @NonNull
  public final ConstraintLayout mClCameraStorage;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvCameraInfo;

  @NonNull
  public final TextView mTvCameraStorage;

  @NonNull
  public final TextView mTvTitleSound;

  /**
   * Private, so every instance has passed bind's null checks for all eight views.
   */
  private ActivityVrXhwCameraSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbSound, @NonNull ConstraintLayout mClCameraInfo,
      @NonNull ConstraintLayout mClCameraSound, @NonNull ConstraintLayout mClCameraStorage,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvCameraInfo,
      @NonNull TextView mTvCameraStorage, @NonNull TextView mTvTitleSound) {
    this.rootView = rootView;
    this.mCbSound = mCbSound;
    this.mClCameraInfo = mClCameraInfo;
    this.mClCameraSound = mClCameraSound;
    this.mClCameraStorage = mClCameraStorage;
    this.mTitleBar = mTitleBar;
    this.mTvCameraInfo = mTvCameraInfo;
    this.mTvCameraStorage = mTvCameraStorage;
    this.mTvTitleSound = mTvTitleSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrXhwCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, the form suited to a root content
    // view that is set separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrXhwCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the attachToParent flag alone decides whether
    // parent.addView runs. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vr_xhw_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrXhwCameraSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it by name.
    int id;
    // Lookups run in the same order as the fields, and a break leaves the block at the first null.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.mCbSound;
      // The generic findViewById result is cast to CheckBox here, so a view of another class under
      // this id throws ClassCastException instead of the missing-view message.
      CheckBox mCbSound = rootView.findViewById(id);
      if (mCbSound == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mClCameraInfo;
      ConstraintLayout mClCameraInfo = rootView.findViewById(id);
      if (mClCameraInfo == null) {
        break missingId;
      }

      id = R.id.mClCameraSound;
      ConstraintLayout mClCameraSound = rootView.findViewById(id);
      if (mClCameraSound == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mClCameraStorage;
      ConstraintLayout mClCameraStorage = rootView.findViewById(id);
      if (mClCameraStorage == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCameraInfo;
      TextView mTvCameraInfo = rootView.findViewById(id);
      if (mTvCameraInfo == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCameraStorage;
      TextView mTvCameraStorage = rootView.findViewById(id);
      if (mTvCameraStorage == null) {
        break missingId;
      }

      id = R.id.mTvTitleSound;
      TextView mTvTitleSound = rootView.findViewById(id);
      if (mTvTitleSound == null) {
        break missingId;
      }

      // Casting the root happens only after all eight lookups succeed, so a non-ConstraintLayout
      // root fails with ClassCastException.
      return new ActivityVrXhwCameraSettingBinding((ConstraintLayout) rootView, mCbSound,
          mClCameraInfo, mClCameraSound, mClCameraStorage, mTitleBar, mTvCameraInfo,
          mTvCameraStorage, mTvTitleSound);
    }
    // If mCbSound is absent, this reports mCbSound even when every other view is missing too,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
