/*
 * Wraps the share-guest item layout, whose root view is the only view it exposes. inflate creates
 * that root and hands it to bind. bind does no id lookup: it casts the root to TextView and stores
 * the same object as both rootView and tvShareGuestItem.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemShareGuestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvShareGuestItem;

  private ModuleMessageItemShareGuestBinding(@NonNull TextView rootView,
      @NonNull TextView tvShareGuestItem) {
    this.rootView = rootView;
    this.tvShareGuestItem = tvShareGuestItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemShareGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemShareGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_message_item_share_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemShareGuestBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the argument name, because the cast below would accept
    // null without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    TextView tvShareGuestItem = (TextView) rootView;

    return new ModuleMessageItemShareGuestBinding((TextView) rootView, tvShareGuestItem);
  }
}
