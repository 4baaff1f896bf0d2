/*
 * Wraps the module_demand_item_region_filter layout, whose root element is itself a TextView with
 * no children to look up. inflate creates that single view and bind only checks it and casts it,
 * so getRoot is the only way to reach the view.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemRegionFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleDemandItemRegionFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_item_region_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemRegionFilterBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the argument itself; a null view fails here with
    // the message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root element to be a TextView; any other view class throws
    // ClassCastException.
    return new ModuleDemandItemRegionFilterBinding((TextView) rootView);
  }
}
