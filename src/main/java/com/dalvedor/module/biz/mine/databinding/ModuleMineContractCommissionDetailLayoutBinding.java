/*
 * Inflates module_mine_contract_commission_detail_layout, rooted at a LinearLayout, and binds
 * twenty-eight child views to typed public fields: one TitleBar, one RecyclerView, two
 * RelativeLayouts and twenty-four TextViews. Both inflate overloads end in bind, which finds each
 * view by id in the order written. bind passes the views to the private constructor only when none
 * is missing. A single absent id stops the whole binding with a NullPointerException that names
 * it, so every field of a returned object is non-null.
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

/**
 * All public fields are final and set once by the constructor; they keep pointing at the views of
 * the tree that was bound.
 */
public final class ModuleMineContractCommissionDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids, with snake_case turned into camelCase: approval_person becomes
   * approvalPerson. Many views come in pairs with and without a _text suffix, such as
   * approvalPerson and approvalPersonText.
   */
  @NonNull
  public final TextView approvalPerson;

  @NonNull
  public final TextView approvalPersonText;

  @NonNull
  public final TextView approvalTime;

  @NonNull
  public final TextView approvalTimeText;

  /**
   * ccmDetailTitle is the only field of the project's TitleBar type rather than a platform widget.
   */
  @NonNull
  public final TitleBar ccmDetailTitle;

  /**
   * commissionMoneyNum, id commission_money_num, is the partner of commissionMoneyText; no plain
   * commissionMoney field exists in this binding.
   */
  @NonNull
  public final TextView commissionMoneyNum;

  @NonNull
  public final TextView commissionMoneyText;

  @NonNull
  public final TextView commissionPart;

  @NonNull
  public final TextView commissionPartText;

  @NonNull
  public final TextView commissionStatus;

  @NonNull
  public final TextView commissionStatusText;

  @NonNull
  public final TextView commissionTime;

  @NonNull
  public final TextView commissionTimeText;

  @NonNull
  public final TextView commissionType;

  /**
   * commissionTypeName, id commission_type_name, is the partner of commissionType in place of a
   * _text variant.
   */
  @NonNull
  public final TextView commissionTypeName;

  /**
   * The only RecyclerView in this layout; bind sets no adapter on it, so any list content has to
   * be supplied by the code using the binding.
   */
  @NonNull
  public final RecyclerView contractCommissionPicrecycle;

  @NonNull
  public final TextView contractMoreRemark;

  @NonNull
  public final TextView contractRemark;

  /**
   * noPicContent and the picture list are both required views, so bind fails if either is removed
   * from the layout.
   */
  @NonNull
  public final TextView noPicContent;

  @NonNull
  public final TextView paymentPerson;

  @NonNull
  public final TextView paymentPersonText;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView paymentTypeText;

  @NonNull
  public final TextView remarkText;

  /**
   * Bound from id rl_1: the underscore drops and the digit stays, so renaming that id in the
   * layout renames this field.
   */
  @NonNull
  public final RelativeLayout rl1;

  /**
   * rlApproval keeps its camelCase id unchanged as the field name, as do tvSerialNumber and
   * tvSerialNumberTitle.
   */
  @NonNull
  public final RelativeLayout rlApproval;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumberTitle;

  /**
   * Takes the root plus the twenty-eight views in the same order bind passes them; swapping two
   * TextView arguments would still compile but would attach the wrong views to fields.
   */
  private ModuleMineContractCommissionDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approvalPerson, @NonNull TextView approvalPersonText,
      @NonNull TextView approvalTime, @NonNull TextView approvalTimeText,
      @NonNull TitleBar ccmDetailTitle, @NonNull TextView commissionMoneyNum,
      @NonNull TextView commissionMoneyText, @NonNull TextView commissionPart,
      @NonNull TextView commissionPartText, @NonNull TextView commissionStatus,
      @NonNull TextView commissionStatusText, @NonNull TextView commissionTime,
      @NonNull TextView commissionTimeText, @NonNull TextView commissionType,
      @NonNull TextView commissionTypeName,
      @NonNull RecyclerView contractCommissionPicrecycle, @NonNull TextView contractMoreRemark,
      @NonNull TextView contractRemark, @NonNull TextView noPicContent,
      @NonNull TextView paymentPerson, @NonNull TextView paymentPersonText,
      @NonNull TextView paymentType, @NonNull TextView paymentTypeText,
      @NonNull TextView remarkText, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlApproval,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSerialNumberTitle) {
    this.rootView = rootView;
    this.approvalPerson = approvalPerson;
    this.approvalPersonText = approvalPersonText;
    this.approvalTime = approvalTime;
    this.approvalTimeText = approvalTimeText;
    this.ccmDetailTitle = ccmDetailTitle;
    this.commissionMoneyNum = commissionMoneyNum;
    this.commissionMoneyText = commissionMoneyText;
    this.commissionPart = commissionPart;
    this.commissionPartText = commissionPartText;
    this.commissionStatus = commissionStatus;
    this.commissionStatusText = commissionStatusText;
    this.commissionTime = commissionTime;
    this.commissionTimeText = commissionTimeText;
    this.commissionType = commissionType;
    this.commissionTypeName = commissionTypeName;
    this.contractCommissionPicrecycle = contractCommissionPicrecycle;
    this.contractMoreRemark = contractMoreRemark;
    this.contractRemark = contractRemark;
    this.noPicContent = noPicContent;
    this.paymentPerson = paymentPerson;
    this.paymentPersonText = paymentPersonText;
    this.paymentType = paymentType;
    this.paymentTypeText = paymentTypeText;
    this.remarkText = remarkText;
    this.rl1 = rl1;
    this.rlApproval = rlApproval;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumberTitle = tvSerialNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractCommissionDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractCommissionDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; a true attachToParent with a null parent fails
    // at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.module_mine_contract_commission_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractCommissionDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed check breaks to the throw with id holding the last id tried, so when several
    // views are missing only the first in this order is named.
    missingId: {
      id = R.id.approval_person;
      TextView approvalPerson = rootView.findViewById(id);
      if (approvalPerson == null) {
        break missingId;
      }

      id = R.id.approval_person_text;
      TextView approvalPersonText = rootView.findViewById(id);
      if (approvalPersonText == null) {
        break missingId;
      }

      id = R.id.approval_time;
      TextView approvalTime = rootView.findViewById(id);
      if (approvalTime == null) {
        break missingId;
      }

      id = R.id.approval_time_text;
      TextView approvalTimeText = rootView.findViewById(id);
      if (approvalTimeText == null) {
        break missingId;
      }

      id = R.id.ccm_detail_title;
      // findViewById returns whatever view carries the id; if the view under ccm_detail_title is
      // not a TitleBar, this assignment fails with ClassCastException rather than the
      // NullPointerException below.
      TitleBar ccmDetailTitle = rootView.findViewById(id);
      if (ccmDetailTitle == null) {
        break missingId;
      }

      id = R.id.commission_money_num;
      TextView commissionMoneyNum = rootView.findViewById(id);
      if (commissionMoneyNum == null) {
        break missingId;
      }

      id = R.id.commission_money_text;
      TextView commissionMoneyText = rootView.findViewById(id);
      if (commissionMoneyText == null) {
        break missingId;
      }

      id = R.id.commission_part;
      TextView commissionPart = rootView.findViewById(id);
      if (commissionPart == null) {
        break missingId;
      }

      id = R.id.commission_part_text;
      TextView commissionPartText = rootView.findViewById(id);
      if (commissionPartText == null) {
        break missingId;
      }

      id = R.id.commission_status;
      TextView commissionStatus = rootView.findViewById(id);
      if (commissionStatus == null) {
        break missingId;
      }

      id = R.id.commission_status_text;
      TextView commissionStatusText = rootView.findViewById(id);
      if (commissionStatusText == null) {
        break missingId;
      }

      id = R.id.commission_time;
      TextView commissionTime = rootView.findViewById(id);
      if (commissionTime == null) {
        break missingId;
      }

      id = R.id.commission_time_text;
      TextView commissionTimeText = rootView.findViewById(id);
      if (commissionTimeText == null) {
        break missingId;
      }

      id = R.id.commission_type;
      TextView commissionType = rootView.findViewById(id);
      if (commissionType == null) {
        break missingId;
      }

      id = R.id.commission_type_name;
      TextView commissionTypeName = rootView.findViewById(id);
      if (commissionTypeName == null) {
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

      id = R.id.no_pic_content;
      TextView noPicContent = rootView.findViewById(id);
      if (noPicContent == null) {
        break missingId;
      }

      id = R.id.payment_person;
      TextView paymentPerson = rootView.findViewById(id);
      if (paymentPerson == null) {
        break missingId;
      }

      id = R.id.payment_person_text;
      TextView paymentPersonText = rootView.findViewById(id);
      if (paymentPersonText == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = rootView.findViewById(id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.payment_type_text;
      TextView paymentTypeText = rootView.findViewById(id);
      if (paymentTypeText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlApproval;
      RelativeLayout rlApproval = rootView.findViewById(id);
      if (rlApproval == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberTitle;
      TextView tvSerialNumberTitle = rootView.findViewById(id);
      if (tvSerialNumberTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, and the root cast
      // requires a LinearLayout at the top of the layout.
      return new ModuleMineContractCommissionDetailLayoutBinding((LinearLayout) rootView,
          approvalPerson, approvalPersonText, approvalTime, approvalTimeText, ccmDetailTitle,
          commissionMoneyNum, commissionMoneyText, commissionPart, commissionPartText,
          commissionStatus, commissionStatusText, commissionTime, commissionTimeText, commissionType,
          commissionTypeName, contractCommissionPicrecycle, contractMoreRemark, contractRemark,
          noPicContent, paymentPerson, paymentPersonText, paymentType, paymentTypeText, remarkText,
          rl1, rlApproval, tvSerialNumber, tvSerialNumberTitle);
    }
    // Example: if all lookups up to contract_remark succeed and no_pic_content is absent, the
    // message ends with that id's full resource name, of the form package:id/no_pic_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
