/*
 * Wraps a growth-rule row whose root is a LinearLayout and gives typed references to its three
 * text views. Inflation always ends in bind, which resolves the children in a fixed order and
 * keeps them in final fields. A missing child makes bind throw instead of returning a partial
 * binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ItemVipGrowthRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLevelSpecial;

  @NonNull
  public final TextView tvLevelValue;

  private ItemVipGrowthRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevelName,
      @NonNull TextView tvLevelSpecial, @NonNull TextView tvLevelValue) {
    this.rootView = rootView;
    this.tvLevelName = tvLevelName;
    this.tvLevelSpecial = tvLevelSpecial;
    this.tvLevelValue = tvLevelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGrowthRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGrowthRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and never attaches the view itself.
    // When attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_vip_growth_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGrowthRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tvLevelName, tvLevelSpecial, tvLevelValue. id is set before each
    // search, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvLevelSpecial;
      TextView tvLevelSpecial = rootView.findViewById(id);
      if (tvLevelSpecial == null) {
        break missingId;
      }

      id = R.id.tvLevelValue;
      TextView tvLevelValue = rootView.findViewById(id);
      if (tvLevelValue == null) {
        break missingId;
      }

      return new ItemVipGrowthRuleBinding((LinearLayout) rootView, tvLevelName, tvLevelSpecial,
          tvLevelValue);
    }
    // With tvLevelSpecial absent, the thrown message ends with the resource name
    // id/tvLevelSpecial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
