/*
 * Binds a layout whose RelativeLayout root holds a switch, a title bar and two text views, giving
 * each a typed public field. inflate builds the tree and hands the root to bind. bind looks up the
 * four ids in a fixed order and throws NullPointerException naming the first one it does not find.
 * On success it returns an instance whose fields never change afterwards.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityClientSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchOvalButton switchButton;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvHouseSubscribeSetting;

  @NonNull
  public final TextView tvOpenNow;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ModuleMessageActivityClientSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchOvalButton switchButton, @NonNull TitleBar titlebar,
      @NonNull TextView tvHouseSubscribeSetting, @NonNull TextView tvOpenNow) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.titlebar = titlebar;
    this.tvHouseSubscribeSetting = tvHouseSubscribeSetting;
    this.tvOpenNow = tvOpenNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityClientSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; layout params and placement are left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityClientSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused even when a parent is given, so bind always gets the inflated root and
    // not the parent that addView below puts it into.
    View root = inflater.inflate(R.layout.module_message_activity_client_setting, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityClientSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order, so if both the switch and the title bar are missing, the
    // error names the switch's id.
    missingId: {
      id = R.id.switch_button;
      SwitchOvalButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvHouseSubscribeSetting;
      TextView tvHouseSubscribeSetting = rootView.findViewById(id);
      if (tvHouseSubscribeSetting == null) {
        break missingId;
      }

      id = R.id.tv_open_now;
      TextView tvOpenNow = rootView.findViewById(id);
      if (tvOpenNow == null) {
        break missingId;
      }

      // Casting the root is only valid if the layout's top element is a RelativeLayout.
      return new ModuleMessageActivityClientSettingBinding((RelativeLayout) rootView, switchButton,
          titlebar, tvHouseSubscribeSetting, tvOpenNow);
    }
    // Resolving the name needs the id to exist in the root's resources, which holds because it was
    // just taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
