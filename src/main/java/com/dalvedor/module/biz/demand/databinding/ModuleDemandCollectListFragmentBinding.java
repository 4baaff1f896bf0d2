/*
 * Binds the module_demand_collect_list_fragment layout, a ConstraintLayout root holding a
 * FrameLayout and a RecyclerView, to typed fields. inflate builds the tree and passes it to bind,
 * which looks up the FrameLayout and then the RecyclerView. The binding is constructed only if
 * both are found; otherwise bind throws an exception naming the missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandCollectListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the layout ID demand_clear_filter_param, and the field type only guarantees a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout demandClearFilterParam;

  /**
   * Comes from the layout ID rv_demand_favorite_fragment.
   */
  @NonNull
  public final RecyclerView rvDemandFavoriteFragment;

  private ModuleDemandCollectListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout demandClearFilterParam,
      @NonNull RecyclerView rvDemandFavoriteFragment) {
    this.rootView = rootView;
    this.demandClearFilterParam = demandClearFilterParam;
    this.rvDemandFavoriteFragment = rvDemandFavoriteFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the inflated ConstraintLayout, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.module_demand_collect_list_fragment, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandCollectListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error names demand_clear_filter_param.
      id = R.id.demand_clear_filter_param;
      FrameLayout demandClearFilterParam = rootView.findViewById(id);
      if (demandClearFilterParam == null) {
        break missingId;
      }

      // Reached only when the FrameLayout was found; if this lookup fails, id holds
      // R.id.rv_demand_favorite_fragment.
      id = R.id.rv_demand_favorite_fragment;
      RecyclerView rvDemandFavoriteFragment = rootView.findViewById(id);
      if (rvDemandFavoriteFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of this layout is not a ConstraintLayout.
      return new ModuleDemandCollectListFragmentBinding((ConstraintLayout) rootView,
          demandClearFilterParam, rvDemandFavoriteFragment);
    }
    // The ID number is turned into its resource name so that the message names the view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
