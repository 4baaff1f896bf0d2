/*
 * Inflates or wraps the contract-condition chooser layout, exposing a TitleBar and a RecyclerView
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind requires
 * both children and throws at the first one missing, so a constructed binding never holds null
 * fields.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineChooseContractConditionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar conditionTitle;

  /**
   * The binding only exposes this RecyclerView. Any adapter or layout manager must be set by the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView contractConditionRecy;

  private ModuleMineChooseContractConditionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar conditionTitle, @NonNull RecyclerView contractConditionRecy) {
    this.rootView = rootView;
    this.conditionTitle = conditionTitle;
    this.contractConditionRecy = contractConditionRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineChooseContractConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineChooseContractConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that it returns the inflated root. The manual addView below
    // attaches it only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_choose_contract_condition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineChooseContractConditionLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    missingId: {
      id = R.id.condition_title;
      // The view under condition_title must be a TitleBar or a subclass, or this assignment throws
      // ClassCastException.
      TitleBar conditionTitle = rootView.findViewById(id);
      if (conditionTitle == null) {
        break missingId;
      }

      id = R.id.contract_condition_recy;
      RecyclerView contractConditionRecy = rootView.findViewById(id);
      if (contractConditionRecy == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is reached only when both lookups succeeded.
      return new ModuleMineChooseContractConditionLayoutBinding((LinearLayout) rootView,
          conditionTitle, contractConditionRecy);
    }
    // If condition_title is found but contract_condition_recy is not, id holds
    // R.id.contract_condition_recy and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
