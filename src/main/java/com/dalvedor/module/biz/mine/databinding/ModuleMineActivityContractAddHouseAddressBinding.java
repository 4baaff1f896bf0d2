/*
 * Binds the add house address layout: a LinearLayout root holding two ContractItemEditorView
 * fields and a TitleBar. Callers use either inflate overload or pass an existing tree to bind.
 * bind finds all three children before building the instance and throws if any is absent.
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
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityContractAddHouseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContractItemEditorView mCvAddressCommunity;

  @NonNull
  public final ContractItemEditorView mCvAddressDoor;

  @NonNull
  public final TitleBar mTitleBar;

  private ModuleMineActivityContractAddHouseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ContractItemEditorView mCvAddressCommunity,
      @NonNull ContractItemEditorView mCvAddressDoor, @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mCvAddressCommunity = mCvAddressCommunity;
    this.mCvAddressDoor = mCvAddressDoor;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityContractAddHouseAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityContractAddHouseAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so that the layout root,
    // not the parent, is returned.
    View root = inflater.inflate(R.layout.module_mine_activity_contract_add_house_address, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityContractAddHouseAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order community, door, title bar. The block is left on the first null,
    // with id naming that view.
    missingId: {
      id = R.id.mCvAddressCommunity;
      ContractItemEditorView mCvAddressCommunity = rootView.findViewById(id);
      if (mCvAddressCommunity == null) {
        break missingId;
      }

      id = R.id.mCvAddressDoor;
      ContractItemEditorView mCvAddressDoor = rootView.findViewById(id);
      if (mCvAddressDoor == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ModuleMineActivityContractAddHouseAddressBinding((LinearLayout) rootView,
          mCvAddressCommunity, mCvAddressDoor, mTitleBar);
    }
    // Only reached on a failed lookup; the missing view's resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
