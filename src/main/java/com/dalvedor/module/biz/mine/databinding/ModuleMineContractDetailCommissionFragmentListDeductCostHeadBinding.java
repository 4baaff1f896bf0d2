/*
 * Wraps the root LinearLayout of the layout
 * module_mine_contract_detail_commission_fragment_list_deduct_cost_head and keeps no children, so
 * getRoot is all it offers. The commission fragment binding calls bind on the view it finds under
 * R.id.layoutDeductCostHead.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding(
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while the false flag defers
    // attaching to the check below.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_commission_fragment_list_deduct_cost_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding bind(
      @NonNull View rootView) {
    // An explicit null check, so a null root fails here with a NullPointerException whose message
    // is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout root; any other class fails the cast with ClassCastException.
    return new ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding((LinearLayout) rootView);
  }
}
