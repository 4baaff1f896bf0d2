/*
 * Inflates the module_mine_contract_add_commission_layout resource and exposes its views as typed
 * final fields, with a LinearLayout as root. Both inflate overloads lead into bind. bind looks up
 * twelve child views by id in a fixed order and passes them, with the root, to the private
 * constructor. A binding is built only when every lookup succeeds, so each public field is
 * non-null for the life of the object. If any id is absent, bind throws a NullPointerException
 * naming that id's resource instead of returning a partial binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Holds references to the exact views of one inflated tree, so a fresh inflation of the layout
 * needs a fresh binding from bind.
 */
public final class ModuleMineContractAddCommissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar addCommissionTitle;

  @NonNull
  public final TextView chooseCmsPayperson;

  @NonNull
  public final TextView chooseCmsTime;

  @NonNull
  public final TextView chooseComPart;

  @NonNull
  public final TextView chooseCommissionType;

  @NonNull
  public final TextView choosePaymentType;

  @NonNull
  public final TextView cmsRemark;

  /**
   * Only commissionMoney and etFlowNumber are typed as EditText; every other text field here is a
   * plain TextView.
   */
  @NonNull
  public final EditText commissionMoney;

  @NonNull
  public final RecyclerView contractCommissionPicrecycle;

  @NonNull
  public final EditText etFlowNumber;

  @NonNull
  public final TextView newPicNum;

  @NonNull
  public final TextView saveAddCms;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ModuleMineContractAddCommissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar addCommissionTitle, @NonNull TextView chooseCmsPayperson,
      @NonNull TextView chooseCmsTime, @NonNull TextView chooseComPart,
      @NonNull TextView chooseCommissionType, @NonNull TextView choosePaymentType,
      @NonNull TextView cmsRemark, @NonNull EditText commissionMoney,
      @NonNull RecyclerView contractCommissionPicrecycle, @NonNull EditText etFlowNumber,
      @NonNull TextView newPicNum, @NonNull TextView saveAddCms) {
    this.rootView = rootView;
    this.addCommissionTitle = addCommissionTitle;
    this.chooseCmsPayperson = chooseCmsPayperson;
    this.chooseCmsTime = chooseCmsTime;
    this.chooseComPart = chooseComPart;
    this.chooseCommissionType = chooseCommissionType;
    this.choosePaymentType = choosePaymentType;
    this.cmsRemark = cmsRemark;
    this.commissionMoney = commissionMoney;
    this.contractCommissionPicrecycle = contractCommissionPicrecycle;
    this.etFlowNumber = etFlowNumber;
    this.newPicNum = newPicNum;
    this.saveAddCms = saveAddCms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractAddCommissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root; the container that later
    // adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractAddCommissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // left to the next step; a true attachToParent therefore needs a non-null parent, because
    // parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.module_mine_contract_add_commission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractAddCommissionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks straight to the throw below with id still holding the id just
    // tried; a run where all lookups succeed returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.add_commission_title;
      TitleBar addCommissionTitle = rootView.findViewById(id);
      if (addCommissionTitle == null) {
        break missingId;
      }

      id = R.id.choose_cms_payperson;
      TextView chooseCmsPayperson = rootView.findViewById(id);
      if (chooseCmsPayperson == null) {
        break missingId;
      }

      id = R.id.choose_cms_time;
      TextView chooseCmsTime = rootView.findViewById(id);
      if (chooseCmsTime == null) {
        break missingId;
      }

      id = R.id.choose_com_part;
      TextView chooseComPart = rootView.findViewById(id);
      if (chooseComPart == null) {
        break missingId;
      }

      id = R.id.choose_commission_type;
      TextView chooseCommissionType = rootView.findViewById(id);
      if (chooseCommissionType == null) {
        break missingId;
      }

      id = R.id.choose_payment_type;
      TextView choosePaymentType = rootView.findViewById(id);
      if (choosePaymentType == null) {
        break missingId;
      }

      id = R.id.cms_remark;
      TextView cmsRemark = rootView.findViewById(id);
      if (cmsRemark == null) {
        break missingId;
      }

      id = R.id.commission_money;
      EditText commissionMoney = rootView.findViewById(id);
      if (commissionMoney == null) {
        break missingId;
      }

      id = R.id.contract_commission_picrecycle;
      RecyclerView contractCommissionPicrecycle = rootView.findViewById(id);
      if (contractCommissionPicrecycle == null) {
        break missingId;
      }

      id = R.id.etFlowNumber;
      EditText etFlowNumber = rootView.findViewById(id);
      if (etFlowNumber == null) {
        break missingId;
      }

      id = R.id.new_pic_num;
      TextView newPicNum = rootView.findViewById(id);
      if (newPicNum == null) {
        break missingId;
      }

      id = R.id.save_add_cms;
      TextView saveAddCms = rootView.findViewById(id);
      if (saveAddCms == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException after all lookups have succeeded.
      return new ModuleMineContractAddCommissionLayoutBinding((LinearLayout) rootView,
          addCommissionTitle, chooseCmsPayperson, chooseCmsTime, chooseComPart,
          chooseCommissionType, choosePaymentType, cmsRemark, commissionMoney,
          contractCommissionPicrecycle, etFlowNumber, newPicNum, saveAddCms);
    }
    // Example: if every view through cms_remark is found but commission_money is not, id still
    // holds R.id.commission_money, and getResourceName yields a name of the form
    // package:id/commission_money for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
