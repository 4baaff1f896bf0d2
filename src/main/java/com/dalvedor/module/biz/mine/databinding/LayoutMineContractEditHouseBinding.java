/*
 * Inflates or binds the layout_mine_contract_edit_house layout, whose root is a LinearLayout
 * rather than a ConstraintLayout, and holds ten child views as final fields. Six of them are
 * custom editor views from two other packages, ContractItemEditorView and RowMultiInputView,
 * alongside two RadioButtons, a RadioGroup and a TextView. Both inflate overloads feed the
 * inflated root into bind, the only path to the private constructor. bind checks the ten ids in
 * declaration order and throws a NullPointerException naming the first one missing, so every field
 * of a returned instance is non-null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.addedit.RowMultiInputView;
import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

public final class LayoutMineContractEditHouseBinding implements ViewBinding {
  /**
   * Root is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContractItemEditorView clAddress;

  @NonNull
  public final ContractItemEditorView clArea;

  @NonNull
  public final ContractItemEditorView clCertificate;

  @NonNull
  public final RowMultiInputView clFloor;

  @NonNull
  public final ContractItemEditorView clHouseNumber;

  @NonNull
  public final RowMultiInputView clRoomType;

  /**
   * rbCooperation, rbOwner and rgManager are each looked up independently by id; bind does not
   * check how they are nested.
   */
  @NonNull
  public final RadioButton rbCooperation;

  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioGroup rgManager;

  @NonNull
  public final TextView tvHouseSource;

  private LayoutMineContractEditHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ContractItemEditorView clAddress, @NonNull ContractItemEditorView clArea,
      @NonNull ContractItemEditorView clCertificate, @NonNull RowMultiInputView clFloor,
      @NonNull ContractItemEditorView clHouseNumber, @NonNull RowMultiInputView clRoomType,
      @NonNull RadioButton rbCooperation, @NonNull RadioButton rbOwner,
      @NonNull RadioGroup rgManager, @NonNull TextView tvHouseSource) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clArea = clArea;
    this.clCertificate = clCertificate;
    this.clFloor = clFloor;
    this.clHouseNumber = clHouseNumber;
    this.clRoomType = clRoomType;
    this.rbCooperation = rbCooperation;
    this.rbOwner = rbOwner;
    this.rgManager = rgManager;
    this.tvHouseSource = tvHouseSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineContractEditHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root's layout attributes are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineContractEditHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the LinearLayout root,
    // which bind requires.
    View root = inflater.inflate(R.layout.layout_mine_contract_edit_house, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineContractEditHouseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.clAddress;
      ContractItemEditorView clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clArea;
      ContractItemEditorView clArea = rootView.findViewById(id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.clCertificate;
      ContractItemEditorView clCertificate = rootView.findViewById(id);
      if (clCertificate == null) {
        break missingId;
      }

      // Example: if both clFloor and tvHouseSource are absent, the break here fires first, so the
      // message names clFloor, the fourth id checked.
      id = R.id.clFloor;
      RowMultiInputView clFloor = rootView.findViewById(id);
      if (clFloor == null) {
        break missingId;
      }

      id = R.id.clHouseNumber;
      ContractItemEditorView clHouseNumber = rootView.findViewById(id);
      if (clHouseNumber == null) {
        break missingId;
      }

      id = R.id.clRoomType;
      RowMultiInputView clRoomType = rootView.findViewById(id);
      if (clRoomType == null) {
        break missingId;
      }

      id = R.id.rbCooperation;
      RadioButton rbCooperation = rootView.findViewById(id);
      if (rbCooperation == null) {
        break missingId;
      }

      id = R.id.rbOwner;
      RadioButton rbOwner = rootView.findViewById(id);
      if (rbOwner == null) {
        break missingId;
      }

      id = R.id.rgManager;
      RadioGroup rgManager = rootView.findViewById(id);
      if (rgManager == null) {
        break missingId;
      }

      id = R.id.tvHouseSource;
      TextView tvHouseSource = rootView.findViewById(id);
      if (tvHouseSource == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a view of any other type throws
      // ClassCastException.
      return new LayoutMineContractEditHouseBinding((LinearLayout) rootView, clAddress, clArea,
          clCertificate, clFloor, clHouseNumber, clRoomType, rbCooperation, rbOwner, rgManager,
          tvHouseSource);
    }
    // id still holds the value set just before the failed lookup, so the name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
