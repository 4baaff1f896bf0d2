/*
 * Wraps a header row whose root is a LinearLayout and exposes no child views, only the root. Both
 * inflate paths end in bind, which only checks and casts the root.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ItemVipGrowthRuleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemVipGrowthRuleHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGrowthRuleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGrowthRuleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_vip_growth_rule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGrowthRuleHeaderBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null root would be stored silently.
    // The check makes it fail at once with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVipGrowthRuleHeaderBinding((LinearLayout) rootView);
  }
}
