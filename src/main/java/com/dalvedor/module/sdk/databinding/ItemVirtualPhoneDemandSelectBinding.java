/*
 * Wraps the virtual-phone demand option item, a single TextView used as both the root and the
 * tvVirtualPhoneOption field. Both inflate overloads inflate item_virtual_phone_demand_select and
 * pass the result to bind, which checks and casts the root without any child lookup.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemVirtualPhoneDemandSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVirtualPhoneOption;

  private ItemVirtualPhoneDemandSelectBinding(@NonNull TextView rootView,
      @NonNull TextView tvVirtualPhoneOption) {
    this.rootView = rootView;
    this.tvVirtualPhoneOption = tvVirtualPhoneOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualPhoneDemandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualPhoneDemandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching keeps the parent's layout parameters on the
    // root. The explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_virtual_phone_demand_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualPhoneDemandSelectBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check the binding would carry null fields.
    // Here a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvVirtualPhoneOption and the root refer to one view. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvVirtualPhoneOption = (TextView) rootView;

    return new ItemVirtualPhoneDemandSelectBinding((TextView) rootView, tvVirtualPhoneOption);
  }
}
