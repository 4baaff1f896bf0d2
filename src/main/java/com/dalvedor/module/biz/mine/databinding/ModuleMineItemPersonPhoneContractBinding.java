/*
 * Holds references to the two TextViews of the phone contract item, which sit under a
 * RelativeLayout root. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up each required child by ID and throws as soon as one is absent, so every public
 * field is non-null once an instance exists. Use inflate for a new view and bind for a view tree
 * that already exists.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemPersonPhoneContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemOwnerPhone;

  @NonNull
  public final TextView itemOwnerPhoneText;

  private ModuleMineItemPersonPhoneContractBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemOwnerPhone, @NonNull TextView itemOwnerPhoneText) {
    this.rootView = rootView;
    this.itemOwnerPhone = itemOwnerPhone;
    this.itemOwnerPhoneText = itemOwnerPhoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPersonPhoneContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPersonPhoneContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params; the view is added to the parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_item_person_phone_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPersonPhoneContractBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and id keeps the latest ID tried. If both views are absent, the
    // message names item_owner_phone, the first one checked.
    missingId: {
      id = R.id.item_owner_phone;
      TextView itemOwnerPhone = rootView.findViewById(id);
      if (itemOwnerPhone == null) {
        break missingId;
      }

      id = R.id.item_owner_phone_text;
      TextView itemOwnerPhoneText = rootView.findViewById(id);
      if (itemOwnerPhoneText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      return new ModuleMineItemPersonPhoneContractBinding((RelativeLayout) rootView, itemOwnerPhone,
          itemOwnerPhoneText);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
