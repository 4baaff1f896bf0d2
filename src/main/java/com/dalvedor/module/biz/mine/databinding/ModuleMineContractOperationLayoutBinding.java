/*
 * Gives typed access to the contract operation layout, which has a LinearLayout root and two
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by ID and builds the binding through the private constructor. bind can also be called on a
 * view that was inflated elsewhere.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * The Binding implementation for module_mine_contract_operation_layout.xml.
 */
public final class ModuleMineContractOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView contractOperaOne;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView contractOperaTwo;

  private ModuleMineContractOperationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contractOperaOne, @NonNull TextView contractOperaTwo) {
    this.rootView = rootView;
    this.contractOperaOne = contractOperaOne;
    this.contractOperaTwo = contractOperaTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractOperationLayoutBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ModuleMineContractOperationLayoutBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The view is
    // attached by addView below instead, so attachToParent true needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.module_mine_contract_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractOperationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.contract_opera_one;
      TextView contractOperaOne = rootView.findViewById(id);
      if (contractOperaOne == null) {
        break missingId;
      }

      id = R.id.contract_opera_two;
      TextView contractOperaTwo = rootView.findViewById(id);
      if (contractOperaTwo == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type throws ClassCastException here.
      return new ModuleMineContractOperationLayoutBinding((LinearLayout) rootView, contractOperaOne,
          contractOperaTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
