/*
 * Exposes the two buttons and the pager of dialog_browser_floor_plan as final fields and holds the
 * floorPlan variable in mFloorPlan. Static factories inflate or bind the layout through the data
 * binding library. The subclass supplies setFloorPlan and fills the fields; factories without a
 * component use DataBindingUtil's default one, and the deprecated ones take it explicitly.
 */
package com.dalvedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;

/**
 * Base binding for the floor plan browser dialog: its two buttons and pager, and the floor plan
 * shown (dialog_browser_floor_plan).
 */
public abstract class DialogBrowserFloorPlanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btImportHouse;

  @NonNull
  public final android.widget.Button btSaveFloorPlan;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpFloorPlan;

  @Bindable
  protected com.dalvedor.soft.android.house.floorplan.FloorPlanModel mFloorPlan;

  protected DialogBrowserFloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btImportHouse,
      android.widget.Button btSaveFloorPlan,
      androidx.viewpager.widget.ViewPager vpFloorPlan) {
    // The subclass looks the three views up and passes them in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btImportHouse = btImportHouse;
    this.btSaveFloorPlan = btSaveFloorPlan;
    this.vpFloorPlan = vpFloorPlan;
  }

  /**
   * Implemented by the subclass; getFloorPlan returns whatever it stores in mFloorPlan.
   */
  public abstract void setFloorPlan(@Nullable com.dalvedor.soft.android.house.floorplan.FloorPlanModel floorPlan);

  @Nullable
  public com.dalvedor.soft.android.house.floorplan.FloorPlanModel getFloorPlan() {
    // Returns mFloorPlan as is, null if never written.
    return mFloorPlan;
  }

  @NonNull
  public static DialogBrowserFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogBrowserFloorPlanBinding>inflateInternal(inflater, R.layout.dialog_browser_floor_plan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBrowserFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached.
    return ViewDataBinding.<DialogBrowserFloorPlanBinding>inflateInternal(inflater, R.layout.dialog_browser_floor_plan, null, false, component);
  }

  public static DialogBrowserFloorPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowserFloorPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_browser_floor_plan and casts the result.
    return (DialogBrowserFloorPlanBinding)bind(component, view, R.layout.dialog_browser_floor_plan);
  }
}
