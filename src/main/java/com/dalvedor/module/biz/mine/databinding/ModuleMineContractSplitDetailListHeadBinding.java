package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractSplitDetailHeadModel;

/**
 * The Binding implementation for module_mine_contract_split_detail_list_head.xml.
 */
public abstract class ModuleMineContractSplitDetailListHeadBinding extends ViewDataBinding {
  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout approvalTimeLl;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout calcuLl;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView deductApprovalTime;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout districtLl;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout groupLl;

  /**
   * The view to update by binding. This is a {@code ImageView}.
   */
  @NonNull
  public final ImageView isSplitDialog;

  /**
   * The view to update by binding. This is a {@code ImageView}.
   */
  @NonNull
  public final ImageView ivAchievementTime;

  /**
   * The view to update by binding. This is a {@code ImageView}.
   */
  @NonNull
  public final ImageView ivIsCalc;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout llAchievementTime;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout llApproveTime;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout llApprover;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout llComputeType;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout llStatus;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * The view to update by binding. This is a {@code LinearLayout}.
   */
  @NonNull
  public final LinearLayout splitMoneyLl;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView splitMoneyText;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView splitText1;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvAchievementTime;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvApproveTime;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvApproveTimeTitle;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvApprover;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvApproverTitle;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvCalc;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvComputeType;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvContractMoreRemark;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvContractRemark;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvSplitPrice;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvSplitType;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvSplitWay;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvStatusTitle;

  /**
   * The view to update by binding. This is a {@code RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout unApprovalRl;

  @Bindable
  protected ContractSplitDetailHeadModel mModel;

  /**
   * Unlike the plain view bindings, views are passed in here rather than looked up, and are not
   * null-checked. _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable
   * fields used by layout expressions from it.
   */
  protected ModuleMineContractSplitDetailListHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout approvalTimeLl, LinearLayout calcuLl,
      TextView deductApprovalTime, LinearLayout districtLl, LinearLayout groupLl,
      ImageView isSplitDialog, ImageView ivAchievementTime, ImageView ivIsCalc,
      LinearLayout llAchievementTime, LinearLayout llApproveTime, LinearLayout llApprover,
      LinearLayout llComputeType, LinearLayout llStatus, TextView remarkText,
      LinearLayout splitMoneyLl, TextView splitMoneyText, TextView splitText1,
      TextView tvAchievementTime, TextView tvApproveTime, TextView tvApproveTimeTitle,
      TextView tvApprover, TextView tvApproverTitle, TextView tvCalc, TextView tvComputeType,
      TextView tvContractMoreRemark, TextView tvContractRemark, TextView tvSplitPrice,
      TextView tvSplitType, TextView tvSplitWay, TextView tvStatus, TextView tvStatusTitle,
      RelativeLayout unApprovalRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvalTimeLl = approvalTimeLl;
    this.calcuLl = calcuLl;
    this.deductApprovalTime = deductApprovalTime;
    this.districtLl = districtLl;
    this.groupLl = groupLl;
    this.isSplitDialog = isSplitDialog;
    this.ivAchievementTime = ivAchievementTime;
    this.ivIsCalc = ivIsCalc;
    this.llAchievementTime = llAchievementTime;
    this.llApproveTime = llApproveTime;
    this.llApprover = llApprover;
    this.llComputeType = llComputeType;
    this.llStatus = llStatus;
    this.remarkText = remarkText;
    this.splitMoneyLl = splitMoneyLl;
    this.splitMoneyText = splitMoneyText;
    this.splitText1 = splitText1;
    this.tvAchievementTime = tvAchievementTime;
    this.tvApproveTime = tvApproveTime;
    this.tvApproveTimeTitle = tvApproveTimeTitle;
    this.tvApprover = tvApprover;
    this.tvApproverTitle = tvApproverTitle;
    this.tvCalc = tvCalc;
    this.tvComputeType = tvComputeType;
    this.tvContractMoreRemark = tvContractMoreRemark;
    this.tvContractRemark = tvContractRemark;
    this.tvSplitPrice = tvSplitPrice;
    this.tvSplitType = tvSplitType;
    this.tvSplitWay = tvSplitWay;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.unApprovalRl = unApprovalRl;
  }

  /**
   * Abstract: the concrete binding for this layout decides how a model is stored and applied. Null
   * is accepted.
   */
  public abstract void setModel(@Nullable ContractSplitDetailHeadModel model);

  /**
   * Returns null when no model has been assigned.
   */
  @Nullable
  public ContractSplitDetailHeadModel getModel() {
    return mModel;
  }

  @NonNull
  public static ModuleMineContractSplitDetailListHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the non-deprecated inflate with a parent routes here with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ModuleMineContractSplitDetailListHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates with the given parent and attach flag, then binds the result and
    // passes the component on to the binding.
    return ViewDataBinding.<ModuleMineContractSplitDetailListHeadBinding>inflateInternal(
        inflater, R.layout.module_mine_contract_split_detail_list_head, root, attachToRoot,
        component);
  }

  @NonNull
  public static ModuleMineContractSplitDetailListHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineContractSplitDetailListHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no layout params from a container.
    return ViewDataBinding.<ModuleMineContractSplitDetailListHeadBinding>inflateInternal(
        inflater, R.layout.module_mine_contract_split_detail_list_head, null, false, component);
  }

  @NonNull
  public static ModuleMineContractSplitDetailListHeadBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineContractSplitDetailListHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding by layout ID. The cast assumes view is
    // the root of module_mine_contract_split_detail_list_head.
    return (ModuleMineContractSplitDetailListHeadBinding)bind(component, view, R.layout.module_mine_contract_split_detail_list_head);
  }
}
