/*
 * Holds the ImageView itemConditionChoose and the TextView itemConditionName of the
 * module_mine_item_contract_condition_layout layout under its LinearLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind checks both ids in turn and only then
 * calls the private constructor. A tree inflated elsewhere can go straight to bind.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemContractConditionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemConditionChoose;

  @NonNull
  public final TextView itemConditionName;

  private ModuleMineItemContractConditionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemConditionChoose, @NonNull TextView itemConditionName) {
    this.rootView = rootView;
    this.itemConditionChoose = itemConditionChoose;
    this.itemConditionName = itemConditionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemContractConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemContractConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_item_contract_condition_layout, parent, false);
    // With the flag true the caller must supply a parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemContractConditionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_condition_choose;
      // The cast assumes the view with this id is an ImageView; a view of another class throws
      // ClassCastException.
      ImageView itemConditionChoose = (ImageView) rootView.findViewById(id);
      if (itemConditionChoose == null) {
        break missingId;
      }

      id = R.id.item_condition_name;
      TextView itemConditionName = (TextView) rootView.findViewById(id);
      if (itemConditionName == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to succeed.
      return new ModuleMineItemContractConditionLayoutBinding((LinearLayout) rootView,
          itemConditionChoose, itemConditionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
