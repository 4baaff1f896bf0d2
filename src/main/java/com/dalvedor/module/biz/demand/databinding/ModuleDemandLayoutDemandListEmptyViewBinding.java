/*
 * Gives typed access to the module_demand_layout_demand_list_empty_view layout, a ConstraintLayout
 * root holding an ImageView and two TextViews, one for the tip and one labeled retry. inflate
 * builds the views and delegates to bind, which finds each child by id in a fixed order and stores
 * it in a public final field. If a child is missing, bind throws a NullPointerException naming it,
 * so every field of a returned binding is set.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandLayoutDemandListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHouseListEmptyTip;

  @NonNull
  public final TextView tvDemandListEmptyTip;

  @NonNull
  public final TextView tvDemandRetry;

  private ModuleDemandLayoutDemandListEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHouseListEmptyTip, @NonNull TextView tvDemandListEmptyTip,
      @NonNull TextView tvDemandRetry) {
    this.rootView = rootView;
    this.ivHouseListEmptyTip = ivHouseListEmptyTip;
    this.tvDemandListEmptyTip = tvDemandListEmptyTip;
    this.tvDemandRetry = tvDemandRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandLayoutDemandListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandLayoutDemandListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; with
    // attachToParent true, parent must not be null for the addView that follows.
    View root = inflater.inflate(R.layout.module_demand_layout_demand_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandLayoutDemandListEmptyViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    missingId: {
      // The image view's id is iv_house_list_empty_tip, the same id the house list empty view
      // binding uses; ids are shared in the module's R class, but the lookup only searches this
      // root, so the two layouts do not interfere.
      id = R.id.iv_house_list_empty_tip;
      ImageView ivHouseListEmptyTip = rootView.findViewById(id);
      if (ivHouseListEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_demand_list_empty_tip;
      TextView tvDemandListEmptyTip = rootView.findViewById(id);
      if (tvDemandListEmptyTip == null) {
        break missingId;
      }

      // The retry view is a plain TextView here; any click handling has to be set on this field by
      // the caller.
      id = R.id.tv_demand_retry;
      TextView tvDemandRetry = rootView.findViewById(id);
      if (tvDemandRetry == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which matches getRoot's return type.
      return new ModuleDemandLayoutDemandListEmptyViewBinding((ConstraintLayout) rootView,
          ivHouseListEmptyTip, tvDemandListEmptyTip, tvDemandRetry);
    }
    // The exception reports the first id in lookup order that was not found, turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
