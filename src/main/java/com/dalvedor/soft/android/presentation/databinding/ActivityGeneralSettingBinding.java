/*
 * Binds the general setting screen. inflate reads activity_general_setting, and bind resolves a
 * SwitchOvalButton, a TitleBar and four TextViews in a fixed order under a LinearLayout root. The
 * root is cast first and also stored as layoutGeneralSetting, so that field and getRoot return the
 * same object. A missing view stops the lookups at its id and ends in a NullPointerException that
 * names it. Otherwise the private constructor receives every reference.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout layoutGeneralSetting;

  @NonNull
  public final SwitchOvalButton sbDownload;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClearLocal;

  @NonNull
  public final TextView tvClearSpace;

  @NonNull
  public final TextView tvNetworktest;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances only come from bind once all six lookups have succeeded.
   */
  private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGeneralSetting, @NonNull SwitchOvalButton sbDownload,
      @NonNull TitleBar titleBar, @NonNull TextView tvClearLocal, @NonNull TextView tvClearSpace,
      @NonNull TextView tvNetworktest, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutGeneralSetting = layoutGeneralSetting;
    this.sbDownload = sbDownload;
    this.titleBar = titleBar;
    this.tvClearLocal = tvClearLocal;
    this.tvClearSpace = tvClearSpace;
    this.tvNetworktest = tvNetworktest;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it. The addView below then attaches it, so setting attachToParent to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // The root view itself is the general setting layout.
    LinearLayout layoutGeneralSetting = (LinearLayout) rootView;

    // The cast above runs before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.sbDownload;
      SwitchOvalButton sbDownload = rootView.findViewById(id);
      if (sbDownload == null) {
        break missingId;
      }

      // Unlike the other ids here, the title bar id is taken from com.dalvedor.optimize.R.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The four text views are checked after the title bar. For example, if only tv_networktest
      // is absent, the switch, title bar, tv_clearLocal and tv_clearSpace are found, and the
      // message names tv_networktest.
      id = com.dalvedor.soft.android.Presentation.R.id.tv_clearLocal;
      TextView tvClearLocal = rootView.findViewById(id);
      if (tvClearLocal == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_clearSpace;
      TextView tvClearSpace = rootView.findViewById(id);
      if (tvClearSpace == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_networktest;
      TextView tvNetworktest = rootView.findViewById(id);
      if (tvNetworktest == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as layoutGeneralSetting.
      return new ActivityGeneralSettingBinding((LinearLayout) rootView, layoutGeneralSetting,
          sbDownload, titleBar, tvClearLocal, tvClearSpace, tvNetworktest, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
