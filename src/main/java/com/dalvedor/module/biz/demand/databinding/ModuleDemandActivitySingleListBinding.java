/*
 * Binds the module_demand_activity_single_list layout, whose only view is a ViewPager root. Both
 * getRoot and the public field return that same pager, and no ID lookups are made, so bind can
 * fail only on a null or wrongly typed root.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandActivitySingleListBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager vpDemandSingleViewPager;

  private ModuleDemandActivitySingleListBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager vpDemandSingleViewPager) {
    this.rootView = rootView;
    this.vpDemandSingleViewPager = vpDemandSingleViewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    // Returns the same object as vpDemandSingleViewPager.
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivitySingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivitySingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the pager itself rather than the parent; the
    // parent, when attaching, must be non-null.
    View root = inflater.inflate(R.layout.module_demand_activity_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandActivitySingleListBinding bind(@NonNull View rootView) {
    // Rejects a null argument explicitly with the message "rootView", even though the parameter is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The pager is the root itself, so a root of any other type throws ClassCastException here.
    ViewPager vpDemandSingleViewPager = (ViewPager) rootView;

    return new ModuleDemandActivitySingleListBinding((ViewPager) rootView,
        vpDemandSingleViewPager);
  }
}
