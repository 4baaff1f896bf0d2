/*
 * Binds the introduction screen's layout, whose root is a LinearLayout, to three typed fields: a
 * title bar, an apply control and an info text. Both inflate overloads end in bind. bind looks the
 * views up in a fixed order and builds the holder only when all three are present.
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

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVirtualPhoneIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvApply;

  @NonNull
  public final TextView tvInfo;

  private ActivityVirtualPhoneIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvApply, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvApply = tvApply;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualPhoneIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualPhoneIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. Attaching happens through
    // addView, and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_virtual_phone_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualPhoneIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title_bar, tvApply, tvInfo, and the first null ends the block. A
    // layout missing both tvApply and tvInfo therefore reports only tvApply.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ShapeTextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVirtualPhoneIntroduceBinding((LinearLayout) rootView, titleBar, tvApply,
          tvInfo);
    }
    // id still holds the view that failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
