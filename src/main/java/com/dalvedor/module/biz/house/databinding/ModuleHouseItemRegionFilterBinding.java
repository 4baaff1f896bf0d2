/*
 * Wraps the region filter item layout, whose root is itself a TextView, so the binding holds no
 * child references and getRoot returns that TextView. bind only checks the view for null before
 * casting it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

import java.util.Objects;

public final class ModuleHouseItemRegionFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleHouseItemRegionFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_region_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any other type than TextView fails here with ClassCastException rather than with the
   * missing-view message used by the other bindings.
   */
  @NonNull
  public static ModuleHouseItemRegionFilterBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ModuleHouseItemRegionFilterBinding((TextView) rootView);
  }
}
