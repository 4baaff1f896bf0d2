/*
 * Binds the module_demand_layout_house_list_empty_view layout: a ConstraintLayout root with a
 * TextView prefixed bt, an ImageView and a tip TextView. Either inflate overload creates the tree
 * and passes its root to bind, which resolves the three children by id in a fixed order. A missing
 * child stops binding and raises a NullPointerException carrying the view's resource name. A
 * binding that is returned therefore holds non-null references to all three views.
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

public final class ModuleDemandLayoutHouseListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although its id starts with bt, the view is bound as a TextView, and the lookup below assigns
   * it to that type.
   */
  @NonNull
  public final TextView btHouseListEmptyTip;

  @NonNull
  public final ImageView ivHouseListEmptyTip;

  @NonNull
  public final TextView tvHouseListEmptyTip;

  private ModuleDemandLayoutHouseListEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btHouseListEmptyTip, @NonNull ImageView ivHouseListEmptyTip,
      @NonNull TextView tvHouseListEmptyTip) {
    this.rootView = rootView;
    this.btHouseListEmptyTip = btHouseListEmptyTip;
    this.ivHouseListEmptyTip = ivHouseListEmptyTip;
    this.tvHouseListEmptyTip = tvHouseListEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandLayoutHouseListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandLayoutHouseListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; attaching is done by addView
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_demand_layout_house_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandLayoutHouseListEmptyViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    // The order bt, iv, tv decides which id is reported when several views are missing.
    missingId: {
      id = R.id.bt_house_list_empty_tip;
      TextView btHouseListEmptyTip = rootView.findViewById(id);
      if (btHouseListEmptyTip == null) {
        break missingId;
      }

      id = R.id.iv_house_list_empty_tip;
      ImageView ivHouseListEmptyTip = rootView.findViewById(id);
      if (ivHouseListEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_house_list_empty_tip;
      TextView tvHouseListEmptyTip = rootView.findViewById(id);
      if (tvHouseListEmptyTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ModuleDemandLayoutHouseListEmptyViewBinding((ConstraintLayout) rootView,
          btHouseListEmptyTip, ivHouseListEmptyTip, tvHouseListEmptyTip);
    }
    // The id in the message is the one whose lookup failed, given as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
