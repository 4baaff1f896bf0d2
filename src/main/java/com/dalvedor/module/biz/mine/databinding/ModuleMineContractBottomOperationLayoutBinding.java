/*
 * Inflates module_mine_contract_bottom_operation_layout, whose root is a FlexboxLayout, and binds
 * its three AppCompatTextView children tvOperaLeft, tvOperaMiddle and tvOperaRight. Both inflate
 * overloads go through bind. bind looks up each id in that order and builds the binding only when
 * all three are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ModuleMineContractBottomOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final AppCompatTextView tvOperaLeft;

  @NonNull
  public final AppCompatTextView tvOperaMiddle;

  @NonNull
  public final AppCompatTextView tvOperaRight;

  private ModuleMineContractBottomOperationLayoutBinding(@NonNull FlexboxLayout rootView,
      @NonNull AppCompatTextView tvOperaLeft, @NonNull AppCompatTextView tvOperaMiddle,
      @NonNull AppCompatTextView tvOperaRight) {
    this.rootView = rootView;
    this.tvOperaLeft = tvOperaLeft;
    this.tvOperaMiddle = tvOperaMiddle;
    this.tvOperaRight = tvOperaRight;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractBottomOperationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractBottomOperationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching happens separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_contract_bottom_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractBottomOperationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id set to that view's id; because the order is left, middle,
    // right, only the first missing one is reported when several are absent.
    missingId: {
      id = R.id.tvOperaLeft;
      AppCompatTextView tvOperaLeft = rootView.findViewById(id);
      if (tvOperaLeft == null) {
        break missingId;
      }

      id = R.id.tvOperaMiddle;
      AppCompatTextView tvOperaMiddle = rootView.findViewById(id);
      if (tvOperaMiddle == null) {
        break missingId;
      }

      id = R.id.tvOperaRight;
      AppCompatTextView tvOperaRight = rootView.findViewById(id);
      if (tvOperaRight == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FlexboxLayout; any other root throws
      // ClassCastException.
      return new ModuleMineContractBottomOperationLayoutBinding((FlexboxLayout) rootView,
          tvOperaLeft, tvOperaMiddle, tvOperaRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
