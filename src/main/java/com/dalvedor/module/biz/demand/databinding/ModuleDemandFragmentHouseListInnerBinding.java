/*
 * Gives typed access to the refresh container, filter bar, clear-filter frame and list of the
 * inner house list layout, under a ConstraintLayout root. The inflate overloads create the layout
 * and pass its root to bind, which can also wrap a root inflated elsewhere. bind requires all four
 * children. It returns an instance only when each is found, and otherwise throws a
 * NullPointerException naming the first missing child.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.biz.demand.filter.filtertitile.DemandFilterLayout;

public final class ModuleDemandFragmentHouseListInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout demandSwipeRefresh;

  @NonNull
  public final FrameLayout flClearFilterParam;

  @NonNull
  public final DemandFilterLayout mDemandFilterLayout;

  @NonNull
  public final RecyclerView rvDemandList;

  private ModuleDemandFragmentHouseListInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout demandSwipeRefresh,
      @NonNull FrameLayout flClearFilterParam,
      @NonNull DemandFilterLayout mDemandFilterLayout,
      @NonNull RecyclerView rvDemandList) {
    this.rootView = rootView;
    this.demandSwipeRefresh = demandSwipeRefresh;
    this.flClearFilterParam = flClearFilterParam;
    this.mDemandFilterLayout = mDemandFilterLayout;
    this.rvDemandList = rvDemandList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandFragmentHouseListInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the layout with no parent layout params and leave it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandFragmentHouseListInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root. Attaching is done explicitly
    // below, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_fragment_house_list_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandFragmentHouseListInnerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups go refresh layout, clear-filter frame, filter layout, list. id holds the current
    // one, so if only rv_demand_list is absent, the message names rv_demand_list.
    missingId: {
      id = R.id.demandSwipeRefresh;
      // findViewById searches the whole subtree under the root. Assigning its result casts it, so
      // a different view class under this id throws ClassCastException.
      SwipeRefreshLayout demandSwipeRefresh = rootView.findViewById(id);
      if (demandSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fl_clear_filter_param;
      FrameLayout flClearFilterParam = rootView.findViewById(id);
      if (flClearFilterParam == null) {
        break missingId;
      }

      id = R.id.mDemandFilterLayout;
      DemandFilterLayout mDemandFilterLayout = rootView.findViewById(id);
      if (mDemandFilterLayout == null) {
        break missingId;
      }

      id = R.id.rv_demand_list;
      RecyclerView rvDemandList = rootView.findViewById(id);
      if (rvDemandList == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last. A root of another class fails here even though every
      // child was found.
      return new ModuleDemandFragmentHouseListInnerBinding((ConstraintLayout) rootView,
          demandSwipeRefresh, flClearFilterParam, mDemandFilterLayout, rvDemandList);
    }
    // Runs only after a break, turning the failed lookup's id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
