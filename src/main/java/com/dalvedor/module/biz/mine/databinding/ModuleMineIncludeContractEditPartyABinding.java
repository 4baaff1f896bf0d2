/*
 * Holds the LinearLayout root of a contract-editing layout and five ContractItemEditorView
 * references found inside it. Either inflate overload inflates the resource and calls bind. bind
 * looks up the five ids in order and builds the instance through the private constructor, or
 * throws a NullPointerException naming the first missing id.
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
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

public final class ModuleMineIncludeContractEditPartyABinding implements ViewBinding {
  /**
   * Root view, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContractItemEditorView mCvOwnerAddress;

  @NonNull
  public final ContractItemEditorView mCvOwnerAmount;

  @NonNull
  public final ContractItemEditorView mCvOwnerId;

  @NonNull
  public final ContractItemEditorView mCvOwnerName;

  @NonNull
  public final ContractItemEditorView mCvOwnerPhone;

  /**
   * Private; bind is the only caller. All five editor parameters share one type, so the argument
   * order in bind must match this list, because a swap would still compile.
   */
  private ModuleMineIncludeContractEditPartyABinding(@NonNull LinearLayout rootView,
      @NonNull ContractItemEditorView mCvOwnerAddress,
      @NonNull ContractItemEditorView mCvOwnerAmount,
      @NonNull ContractItemEditorView mCvOwnerId,
      @NonNull ContractItemEditorView mCvOwnerName,
      @NonNull ContractItemEditorView mCvOwnerPhone) {
    this.rootView = rootView;
    this.mCvOwnerAddress = mCvOwnerAddress;
    this.mCvOwnerAmount = mCvOwnerAmount;
    this.mCvOwnerId = mCvOwnerId;
    this.mCvOwnerName = mCvOwnerName;
    this.mCvOwnerPhone = mCvOwnerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineIncludeContractEditPartyABinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineIncludeContractEditPartyABinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached regardless of the flag; attaching happens only through the explicit
    // addView.
    View root = inflater.inflate(R.layout.module_mine_include_contract_edit_party_a, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the view is added before bind, so it stays
      // attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and each id may match the root itself or any descendant; for
   * a repeated id, the first match found is used.
   */
  @NonNull
  public static ModuleMineIncludeContractEditPartyABinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that the value left after a break identifies the
      // absent view.
      id = R.id.mCvOwnerAddress;
      ContractItemEditorView mCvOwnerAddress = rootView.findViewById(id);
      if (mCvOwnerAddress == null) {
        break missingId;
      }

      id = R.id.mCvOwnerAmount;
      ContractItemEditorView mCvOwnerAmount = rootView.findViewById(id);
      if (mCvOwnerAmount == null) {
        break missingId;
      }

      id = R.id.mCvOwnerId;
      ContractItemEditorView mCvOwnerId = rootView.findViewById(id);
      if (mCvOwnerId == null) {
        break missingId;
      }

      id = R.id.mCvOwnerName;
      ContractItemEditorView mCvOwnerName = rootView.findViewById(id);
      if (mCvOwnerName == null) {
        break missingId;
      }

      id = R.id.mCvOwnerPhone;
      ContractItemEditorView mCvOwnerPhone = rootView.findViewById(id);
      if (mCvOwnerPhone == null) {
        break missingId;
      }

      // Reached only when all five views were found; the LinearLayout cast is applied here.
      return new ModuleMineIncludeContractEditPartyABinding((LinearLayout) rootView,
          mCvOwnerAddress, mCvOwnerAmount, mCvOwnerId, mCvOwnerName, mCvOwnerPhone);
    }
    // Reports the resource name of the first id, in lookup order, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
