/*
 * Declares the typed views of item_list_floor_plan and its floor plan variable, and gives static
 * factories that inflate or bind that layout. Each factory without a component argument passes
 * DataBindingUtil's default component to the matching deprecated overload, and that overload does
 * the work through ViewDataBinding with the layout id. Subclasses store the model in setFloorPlan,
 * and getFloorPlan reads it back.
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
 * Base binding for one row of the floor plan list: the plan image and its name
 * (item_list_floor_plan).
 */
public abstract class ItemListFloorPlanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFloorPlan;

  @NonNull
  public final android.widget.TextView tvFloorPlanName;

  @Bindable
  protected com.dalvedor.soft.android.house.floorplan.FloorPlanModel mFloorPlan;

  protected ItemListFloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivFloorPlan,
      android.widget.TextView tvFloorPlanName) {
    // _localFieldCount is the number of observed fields; the subclass in this code passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloorPlan = ivFloorPlan;
    this.tvFloorPlanName = tvFloorPlanName;
  }

  public abstract void setFloorPlan(@Nullable com.dalvedor.soft.android.house.floorplan.FloorPlanModel floorPlan);

  @Nullable
  public com.dalvedor.soft.android.house.floorplan.FloorPlanModel getFloorPlan() {
    return mFloorPlan;
  }

  @NonNull
  public static ItemListFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; root may be null, and then it can't be
    // attached.
    return ViewDataBinding.<ItemListFloorPlanBinding>inflateInternal(inflater, R.layout.item_list_floor_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated unattached.
    return ViewDataBinding.<ItemListFloorPlanBinding>inflateInternal(inflater, R.layout.item_list_floor_plan, null, false, component);
  }

  public static ItemListFloorPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFloorPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_list_floor_plan; the layout id tells bind which
    // layout to expect.
    return (ItemListFloorPlanBinding)bind(component, view, R.layout.item_list_floor_plan);
  }
}
