/*
 * Inflates or wraps one layout and exposes a title bar, four constraint layouts and four text
 * views as non-null fields. Both inflate overloads end in bind. bind looks up all nine views by id
 * in field order and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. Only when every lookup succeeds does it cast the root to ConstraintLayout
 * and call the private constructor, so a finished instance never holds a null field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrXhwCameraInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClCameraFirmwareVersion;

  @NonNull
  public final ConstraintLayout mClCameraManufacturer;

  @NonNull
  public final ConstraintLayout mClCameraSNNumber;

  @NonNull
  public final ConstraintLayout mClCameraWifi;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvCameraFirmwareVersion;

  @NonNull
  public final TextView mTvCameraManufacturer;

  @NonNull
  public final TextView mTvCameraSNNumber;

  @NonNull
  public final TextView mTvCameraWifi;

  /**
   * Private, so instances come only from bind after each argument has been checked against null.
   */
  private ActivityVrXhwCameraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClCameraFirmwareVersion,
      @NonNull ConstraintLayout mClCameraManufacturer,
      @NonNull ConstraintLayout mClCameraSNNumber, @NonNull ConstraintLayout mClCameraWifi,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvCameraFirmwareVersion,
      @NonNull TextView mTvCameraManufacturer, @NonNull TextView mTvCameraSNNumber,
      @NonNull TextView mTvCameraWifi) {
    this.rootView = rootView;
    this.mClCameraFirmwareVersion = mClCameraFirmwareVersion;
    this.mClCameraManufacturer = mClCameraManufacturer;
    this.mClCameraSNNumber = mClCameraSNNumber;
    this.mClCameraWifi = mClCameraWifi;
    this.mTitleBar = mTitleBar;
    this.mTvCameraFirmwareVersion = mTvCameraFirmwareVersion;
    this.mTvCameraManufacturer = mTvCameraManufacturer;
    this.mTvCameraSNNumber = mTvCameraSNNumber;
    this.mTvCameraWifi = mTvCameraWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrXhwCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrXhwCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create the root's layout parameters. Adding the view is
    // left to the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vr_xhw_camera_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrXhwCameraInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it by name.
    int id;
    // The labeled block is left either by returning a finished binding or by a break that falls
    // through to the throw below.
    missingId: {
      id = R.id.mClCameraFirmwareVersion;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type here, so a view of another class under this id throws ClassCastException
      // rather than reporting a missing view.
      ConstraintLayout mClCameraFirmwareVersion = rootView.findViewById(id);
      if (mClCameraFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.mClCameraManufacturer;
      ConstraintLayout mClCameraManufacturer = rootView.findViewById(id);
      if (mClCameraManufacturer == null) {
        break missingId;
      }

      id = R.id.mClCameraSNNumber;
      ConstraintLayout mClCameraSNNumber = rootView.findViewById(id);
      if (mClCameraSNNumber == null) {
        break missingId;
      }

      id = R.id.mClCameraWifi;
      ConstraintLayout mClCameraWifi = rootView.findViewById(id);
      if (mClCameraWifi == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCameraFirmwareVersion;
      TextView mTvCameraFirmwareVersion = rootView.findViewById(id);
      if (mTvCameraFirmwareVersion == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCameraManufacturer;
      TextView mTvCameraManufacturer = rootView.findViewById(id);
      if (mTvCameraManufacturer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCameraSNNumber;
      TextView mTvCameraSNNumber = rootView.findViewById(id);
      if (mTvCameraSNNumber == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCameraWifi;
      TextView mTvCameraWifi = rootView.findViewById(id);
      if (mTvCameraWifi == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      return new ActivityVrXhwCameraInfoBinding((ConstraintLayout) rootView,
          mClCameraFirmwareVersion, mClCameraManufacturer, mClCameraSNNumber, mClCameraWifi,
          mTitleBar, mTvCameraFirmwareVersion, mTvCameraManufacturer, mTvCameraSNNumber,
          mTvCameraWifi);
    }
    // If mClCameraWifi and mTvCameraWifi are both absent, the message names mClCameraWifi, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
