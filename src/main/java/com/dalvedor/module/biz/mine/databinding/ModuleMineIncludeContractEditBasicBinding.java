/*
 * Binds a LinearLayout-rooted contract layout to seventeen typed references: two check boxes, two
 * linear layouts and thirteen ContractItemEditorView instances. Instances come only from bind,
 * called directly or through inflate, which inflates the resource first. bind checks every id in a
 * fixed order and passes the found views to the private constructor, so every public field on an
 * instance is non-null. If the tree lacks any listed view, no instance is created and a
 * NullPointerException carries the resource name of the first absent id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

public final class ModuleMineIncludeContractEditBasicBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot already typed as LinearLayout; the cast happens in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbElectronic;

  @NonNull
  public final CheckBox cbHand;

  @NonNull
  public final LinearLayout llElectronic;

  @NonNull
  public final LinearLayout llHand;

  /**
   * Thirteen fields share the ContractItemEditorView type, so the compiler would accept two
   * swapped lookups in bind; each field must stay paired with its own R.id constant.
   */
  @NonNull
  public final ContractItemEditorView mCvAmount;

  @NonNull
  public final ContractItemEditorView mCvBank;

  @NonNull
  public final ContractItemEditorView mCvBusinessType;

  @NonNull
  public final ContractItemEditorView mCvCommissionType;

  @NonNull
  public final ContractItemEditorView mCvCreateDate;

  @NonNull
  public final ContractItemEditorView mCvDuration;

  @NonNull
  public final ContractItemEditorView mCvGroup;

  @NonNull
  public final ContractItemEditorView mCvNumber;

  @NonNull
  public final ContractItemEditorView mCvRemark;

  @NonNull
  public final ContractItemEditorView mCvShop;

  @NonNull
  public final ContractItemEditorView mCvSignManage;

  @NonNull
  public final ContractItemEditorView mCvSignStaff;

  @NonNull
  public final ContractItemEditorView mCvSystemNumber;

  /**
   * Private, so bind is the only way to obtain an instance. The parameters are positional and many
   * share a type, so the call in bind must list them in exactly this order; a swap of two editor
   * views would compile without error.
   */
  private ModuleMineIncludeContractEditBasicBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbElectronic, @NonNull CheckBox cbHand, @NonNull LinearLayout llElectronic,
      @NonNull LinearLayout llHand, @NonNull ContractItemEditorView mCvAmount,
      @NonNull ContractItemEditorView mCvBank, @NonNull ContractItemEditorView mCvBusinessType,
      @NonNull ContractItemEditorView mCvCommissionType,
      @NonNull ContractItemEditorView mCvCreateDate, @NonNull ContractItemEditorView mCvDuration,
      @NonNull ContractItemEditorView mCvGroup, @NonNull ContractItemEditorView mCvNumber,
      @NonNull ContractItemEditorView mCvRemark, @NonNull ContractItemEditorView mCvShop,
      @NonNull ContractItemEditorView mCvSignManage,
      @NonNull ContractItemEditorView mCvSignStaff,
      @NonNull ContractItemEditorView mCvSystemNumber) {
    this.rootView = rootView;
    this.cbElectronic = cbElectronic;
    this.cbHand = cbHand;
    this.llElectronic = llElectronic;
    this.llHand = llHand;
    this.mCvAmount = mCvAmount;
    this.mCvBank = mCvBank;
    this.mCvBusinessType = mCvBusinessType;
    this.mCvCommissionType = mCvCommissionType;
    this.mCvCreateDate = mCvCreateDate;
    this.mCvDuration = mCvDuration;
    this.mCvGroup = mCvGroup;
    this.mCvNumber = mCvNumber;
    this.mCvRemark = mCvRemark;
    this.mCvShop = mCvShop;
    this.mCvSignManage = mCvSignManage;
    this.mCvSignStaff = mCvSignStaff;
    this.mCvSystemNumber = mCvSystemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineIncludeContractEditBasicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout attributes get no container to
    // build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineIncludeContractEditBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the argument; the parent, if present, only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.module_mine_include_contract_edit_basic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is added before bind runs,
      // so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds all seventeen ids; findViewById searches the root and its
   * descendants and returns the first match for a repeated id. The root must be a LinearLayout.
   */
  @NonNull
  public static ModuleMineIncludeContractEditBasicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the failing one; lookups
      // stop at the first null, and any later views are never searched.
      id = R.id.cbElectronic;
      CheckBox cbElectronic = rootView.findViewById(id);
      if (cbElectronic == null) {
        break missingId;
      }

      id = R.id.cbHand;
      CheckBox cbHand = rootView.findViewById(id);
      if (cbHand == null) {
        break missingId;
      }

      id = R.id.llElectronic;
      LinearLayout llElectronic = rootView.findViewById(id);
      if (llElectronic == null) {
        break missingId;
      }

      id = R.id.llHand;
      LinearLayout llHand = rootView.findViewById(id);
      if (llHand == null) {
        break missingId;
      }

      // The thirteen editor lookups below all use the same view type, so each must use its own id.
      id = R.id.mCvAmount;
      ContractItemEditorView mCvAmount = rootView.findViewById(id);
      if (mCvAmount == null) {
        break missingId;
      }

      id = R.id.mCvBank;
      ContractItemEditorView mCvBank = rootView.findViewById(id);
      if (mCvBank == null) {
        break missingId;
      }

      id = R.id.mCvBusinessType;
      ContractItemEditorView mCvBusinessType = rootView.findViewById(id);
      if (mCvBusinessType == null) {
        break missingId;
      }

      id = R.id.mCvCommissionType;
      ContractItemEditorView mCvCommissionType = rootView.findViewById(id);
      if (mCvCommissionType == null) {
        break missingId;
      }

      id = R.id.mCvCreateDate;
      ContractItemEditorView mCvCreateDate = rootView.findViewById(id);
      if (mCvCreateDate == null) {
        break missingId;
      }

      id = R.id.mCvDuration;
      ContractItemEditorView mCvDuration = rootView.findViewById(id);
      if (mCvDuration == null) {
        break missingId;
      }

      id = R.id.mCvGroup;
      ContractItemEditorView mCvGroup = rootView.findViewById(id);
      if (mCvGroup == null) {
        break missingId;
      }

      id = R.id.mCvNumber;
      ContractItemEditorView mCvNumber = rootView.findViewById(id);
      if (mCvNumber == null) {
        break missingId;
      }

      id = R.id.mCvRemark;
      ContractItemEditorView mCvRemark = rootView.findViewById(id);
      if (mCvRemark == null) {
        break missingId;
      }

      id = R.id.mCvShop;
      ContractItemEditorView mCvShop = rootView.findViewById(id);
      if (mCvShop == null) {
        break missingId;
      }

      id = R.id.mCvSignManage;
      ContractItemEditorView mCvSignManage = rootView.findViewById(id);
      if (mCvSignManage == null) {
        break missingId;
      }

      id = R.id.mCvSignStaff;
      ContractItemEditorView mCvSignStaff = rootView.findViewById(id);
      if (mCvSignStaff == null) {
        break missingId;
      }

      id = R.id.mCvSystemNumber;
      ContractItemEditorView mCvSystemNumber = rootView.findViewById(id);
      if (mCvSystemNumber == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a LinearLayout throws
      // ClassCastException here rather than at the lookups.
      return new ModuleMineIncludeContractEditBasicBinding((LinearLayout) rootView, cbElectronic,
          cbHand, llElectronic, llHand, mCvAmount, mCvBank, mCvBusinessType, mCvCommissionType,
          mCvCreateDate, mCvDuration, mCvGroup, mCvNumber, mCvRemark, mCvShop, mCvSignManage,
          mCvSignStaff, mCvSystemNumber);
    }
    // Converts the failing integer id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; with several views missing, the message names only the first in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
