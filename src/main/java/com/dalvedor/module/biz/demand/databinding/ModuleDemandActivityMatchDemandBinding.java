/*
 * Binds the module_demand_activity_match_demand layout, a LinearLayout root holding a ViewPager
 * and a RecyclerView, to typed fields. inflate builds the tree and hands it to bind, which looks
 * up the pager first and then the list. If either is missing, bind throws an exception that names
 * its ID.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandActivityMatchDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the layout ID demand_view_pager; the field name is that ID converted to camel
   * case.
   */
  @NonNull
  public final ViewPager demandViewPager;

  @NonNull
  public final RecyclerView rvCondition;

  private ModuleDemandActivityMatchDemandBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager demandViewPager, @NonNull RecyclerView rvCondition) {
    this.rootView = rootView;
    this.demandViewPager = demandViewPager;
    this.rvCondition = rvCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivityMatchDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivityMatchDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, and a given parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.module_demand_activity_match_demand, parent, false);
    // A null parent here fails at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandActivityMatchDemandBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The pager is checked first, so if both views are missing, the exception names
      // demand_view_pager.
      id = R.id.demand_view_pager;
      ViewPager demandViewPager = rootView.findViewById(id);
      if (demandViewPager == null) {
        break missingId;
      }

      // Reached only after the pager was found; a missing list makes id hold R.id.rv_condition at
      // the break.
      id = R.id.rv_condition;
      RecyclerView rvCondition = rootView.findViewById(id);
      if (rvCondition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ModuleDemandActivityMatchDemandBinding((LinearLayout) rootView, demandViewPager,
          rvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
