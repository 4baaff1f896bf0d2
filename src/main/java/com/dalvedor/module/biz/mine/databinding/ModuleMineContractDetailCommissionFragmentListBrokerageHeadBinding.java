/*
 * Wraps the root LinearLayout of the layout
 * module_mine_contract_detail_commission_fragment_list_brokerage_head and holds no child
 * references, so getRoot is its only accessor. The commission fragment binding calls bind on the
 * view it finds under R.id.layoutBrokerageHead.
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

public final class ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding(
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root comes back from the call; attaching happens in
    // the next step only if asked for.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_commission_fragment_list_brokerage_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding bind(
      @NonNull View rootView) {
    // The run-time check backs the @NonNull annotation and fails with the message rootView before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other view class throws
    // ClassCastException.
    return new ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding((LinearLayout) rootView);
  }
}
