/*
 * Wraps module_message_activity_statistic_help, whose root must be a LinearLayout and which
 * exposes no child views, so the binding holds only that root for getRoot.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageActivityStatisticHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleMessageActivityStatisticHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityStatisticHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityStatisticHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.module_message_activity_statistic_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityStatisticHelpBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard, so a null rootView fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleMessageActivityStatisticHelpBinding((LinearLayout) rootView);
  }
}
