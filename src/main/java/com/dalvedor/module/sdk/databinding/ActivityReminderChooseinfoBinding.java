/*
 * Gives typed access to the TitleBar and the TextView of the activity_reminder_chooseinfo layout.
 * bind finds title_bar first and tv_reminder_choose_info second, and builds the holder only when
 * both exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The inflate overloads inflate the layout unattached, add it to parent on request,
 * and then call bind.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityReminderChooseinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvReminderChooseInfo;

  private ActivityReminderChooseinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvReminderChooseInfo) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvReminderChooseInfo = tvReminderChooseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderChooseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderChooseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder_chooseinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderChooseinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // This layout names the title bar title_bar, unlike the titleBar id used by the other
      // layouts here. The two ids are separate resources even though the field is titleBar in
      // both.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_reminder_choose_info;
      TextView tvReminderChooseInfo = rootView.findViewById(id);
      if (tvReminderChooseInfo == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check made on the root's type.
      return new ActivityReminderChooseinfoBinding((LinearLayout) rootView, titleBar,
          tvReminderChooseInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
