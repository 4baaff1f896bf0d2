/*
 * Gives typed, non-null access to the sixteen child views of the
 * module_mine_contract_deduct_cost_detail_layout resource and to its LinearLayout root. Both
 * inflate overloads inflate that layout and pass the new view to bind, which is also the entry
 * point when the hierarchy already exists. bind resolves each child by ID in the order the fields
 * are declared and hands them all to the private constructor, so a binding object exists only once
 * every view was found. The instance holds nothing but these final references, which never change
 * after construction.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineContractDeductCostDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout approvalLl;

  @NonNull
  public final LinearLayout approvalTimeLl;

  /**
   * Declared with the module's TitleBar type, so the view found under ccm_detail_title must be
   * that class or a subclass, or the implicit cast of findViewById's result in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TitleBar ccmDetailTitle;

  @NonNull
  public final RecyclerView contractCommissionPicrecycle;

  @NonNull
  public final TextView contractMoreRemark;

  @NonNull
  public final TextView contractRemark;

  @NonNull
  public final TextView deductApprovalPerson;

  @NonNull
  public final TextView deductApprovalTime;

  @NonNull
  public final TextView deductCostFrom;

  @NonNull
  public final TextView deductPrice;

  @NonNull
  public final TextView deductType;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final TextView noPicContent;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final RelativeLayout unApprovalRl;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what
   * backs the NonNull annotations on the fields.
   */
  private ModuleMineContractDeductCostDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout approvalLl, @NonNull LinearLayout approvalTimeLl,
      @NonNull TitleBar ccmDetailTitle, @NonNull RecyclerView contractCommissionPicrecycle,
      @NonNull TextView contractMoreRemark, @NonNull TextView contractRemark,
      @NonNull TextView deductApprovalPerson, @NonNull TextView deductApprovalTime,
      @NonNull TextView deductCostFrom, @NonNull TextView deductPrice, @NonNull TextView deductType,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llPic, @NonNull TextView noPicContent,
      @NonNull TextView remarkText, @NonNull RelativeLayout unApprovalRl) {
    this.rootView = rootView;
    this.approvalLl = approvalLl;
    this.approvalTimeLl = approvalTimeLl;
    this.ccmDetailTitle = ccmDetailTitle;
    this.contractCommissionPicrecycle = contractCommissionPicrecycle;
    this.contractMoreRemark = contractMoreRemark;
    this.contractRemark = contractRemark;
    this.deductApprovalPerson = deductApprovalPerson;
    this.deductApprovalTime = deductApprovalTime;
    this.deductCostFrom = deductCostFrom;
    this.deductPrice = deductPrice;
    this.deductType = deductType;
    this.llFrom = llFrom;
    this.llPic = llPic;
    this.noPicContent = noPicContent;
    this.remarkText = remarkText;
    this.unApprovalRl = unApprovalRl;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractDeductCostDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractDeductCostDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs; a given parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.module_mine_contract_deduct_cost_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractDeductCostDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first one's ID is
    // reported.
    missingId: {
      id = R.id.approval_ll;
      LinearLayout approvalLl = rootView.findViewById(id);
      if (approvalLl == null) {
        break missingId;
      }

      id = R.id.approval_time_ll;
      LinearLayout approvalTimeLl = rootView.findViewById(id);
      if (approvalTimeLl == null) {
        break missingId;
      }

      id = R.id.ccm_detail_title;
      TitleBar ccmDetailTitle = rootView.findViewById(id);
      if (ccmDetailTitle == null) {
        break missingId;
      }

      id = R.id.contract_commission_picrecycle;
      RecyclerView contractCommissionPicrecycle = rootView.findViewById(id);
      if (contractCommissionPicrecycle == null) {
        break missingId;
      }

      id = R.id.contract_more_remark;
      TextView contractMoreRemark = rootView.findViewById(id);
      if (contractMoreRemark == null) {
        break missingId;
      }

      id = R.id.contract_remark;
      TextView contractRemark = rootView.findViewById(id);
      if (contractRemark == null) {
        break missingId;
      }

      id = R.id.deduct_approval_person;
      TextView deductApprovalPerson = rootView.findViewById(id);
      if (deductApprovalPerson == null) {
        break missingId;
      }

      id = R.id.deduct_approval_time;
      TextView deductApprovalTime = rootView.findViewById(id);
      if (deductApprovalTime == null) {
        break missingId;
      }

      id = R.id.deduct_cost_from;
      TextView deductCostFrom = rootView.findViewById(id);
      if (deductCostFrom == null) {
        break missingId;
      }

      id = R.id.deduct_price;
      TextView deductPrice = rootView.findViewById(id);
      if (deductPrice == null) {
        break missingId;
      }

      id = R.id.deduct_type;
      TextView deductType = rootView.findViewById(id);
      if (deductType == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = rootView.findViewById(id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llPic;
      LinearLayout llPic = rootView.findViewById(id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.no_pic_content;
      TextView noPicContent = rootView.findViewById(id);
      if (noPicContent == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.un_approval_rl;
      RelativeLayout unApprovalRl = rootView.findViewById(id);
      if (unApprovalRl == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed view is not a LinearLayout, after all
      // the child lookups have already succeeded.
      return new ModuleMineContractDeductCostDetailLayoutBinding((LinearLayout) rootView, approvalLl,
          approvalTimeLl, ccmDetailTitle, contractCommissionPicrecycle, contractMoreRemark,
          contractRemark, deductApprovalPerson, deductApprovalTime, deductCostFrom, deductPrice,
          deductType, llFrom, llPic, noPicContent, remarkText, unApprovalRl);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore reaches callers as a NullPointerException, even though no null was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
