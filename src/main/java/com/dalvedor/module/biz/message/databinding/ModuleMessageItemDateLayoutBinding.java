/*
 * Maps a small list-item layout whose root is a LinearLayout onto typed references for two
 * children, one plain View and one text view. Both inflate methods go through bind, which checks
 * that both ids exist before building the immutable holder and otherwise throws naming the missing
 * one.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this id, and callers use only
   * the View API on it.
   */
  @NonNull
  public final View dateIsVisible;

  @NonNull
  public final TextView itemDemoDateName;

  private ModuleMessageItemDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dateIsVisible, @NonNull TextView itemDemoDateName) {
    this.rootView = rootView;
    this.dateIsVisible = dateIsVisible;
    this.itemDemoDateName = itemDemoDateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for LayoutParams; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_message_item_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemDateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With two lookups, a layout lacking both ids reports dateIsVisible, since it is checked
    // first.
    missingId: {
      id = R.id.dateIsVisible;
      View dateIsVisible = rootView.findViewById(id);
      if (dateIsVisible == null) {
        break missingId;
      }

      id = R.id.item_demo_date_name;
      TextView itemDemoDateName = rootView.findViewById(id);
      if (itemDemoDateName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type throws ClassCastException here.
      return new ModuleMessageItemDateLayoutBinding((LinearLayout) rootView, dateIsVisible,
          itemDemoDateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
