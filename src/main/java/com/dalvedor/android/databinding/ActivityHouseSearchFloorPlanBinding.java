/*
 * Exposes each view of activity_house_search_floor_plan as a final field and offers static inflate
 * and bind factories. These hand the layout id to the data binding library, which builds the
 * concrete subclass and fills the fields. Factories without a component argument use
 * DataBindingUtil's default component, and the deprecated ones take it explicitly.
 */
package com.dalvedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;

/**
 * Base binding for the floor plan search page: search box, room filter, plan and community lists
 * and the empty view (activity_house_search_floor_plan).
 */
public abstract class ActivityHouseSearchFloorPlanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEmptyFloorPlan;

  @NonNull
  public final com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout ptrFloorPlan;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommunities;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFloorPlan;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRoom;

  @NonNull
  public final com.dalvedor.module.sdk.ui.SearchView svFloorPlan;

  @NonNull
  public final android.widget.TextView tvEmptyFloorPlan;

  /**
   * The subclass looks the views up and passes them in; _localFieldCount goes on to
   * ViewDataBinding as the count of observed fields.
   */
  protected ActivityHouseSearchFloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivEmptyFloorPlan,
      com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout ptrFloorPlan,
      androidx.recyclerview.widget.RecyclerView rvCommunities,
      androidx.recyclerview.widget.RecyclerView rvFloorPlan,
      androidx.recyclerview.widget.RecyclerView rvRoom,
      com.dalvedor.module.sdk.ui.SearchView svFloorPlan,
      android.widget.TextView tvEmptyFloorPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyFloorPlan = ivEmptyFloorPlan;
    this.ptrFloorPlan = ptrFloorPlan;
    this.rvCommunities = rvCommunities;
    this.rvFloorPlan = rvFloorPlan;
    this.rvRoom = rvRoom;
    this.svFloorPlan = svFloorPlan;
    this.tvEmptyFloorPlan = tvEmptyFloorPlan;
  }

  @NonNull
  public static ActivityHouseSearchFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseSearchFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding for its root view.
    return ViewDataBinding.<ActivityHouseSearchFloorPlanBinding>inflateInternal(inflater, R.layout.activity_house_search_floor_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHouseSearchFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseSearchFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached; with a null parent, LayoutInflater does not
    // apply the root's layout attributes.
    return ViewDataBinding.<ActivityHouseSearchFloorPlanBinding>inflateInternal(inflater, R.layout.activity_house_search_floor_plan, null, false, component);
  }

  public static ActivityHouseSearchFloorPlanBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHouseSearchFloorPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind result is cast to this type.
    return (ActivityHouseSearchFloorPlanBinding)bind(component, view, R.layout.activity_house_search_floor_plan);
  }
}
