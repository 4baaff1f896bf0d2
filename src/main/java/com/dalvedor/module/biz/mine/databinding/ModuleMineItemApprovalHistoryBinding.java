/*
 * Binds the single TextView mTvHistory of the module_mine_item_approval_history layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the id when mTvHistory is absent.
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

public final class ModuleMineItemApprovalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvHistory;

  private ModuleMineItemApprovalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvHistory) {
    this.rootView = rootView;
    this.mTvHistory = mTvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemApprovalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemApprovalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root. With a true flag
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.module_mine_item_approval_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemApprovalHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mTvHistory;
      TextView mTvHistory = (TextView) rootView.findViewById(id);
      if (mTvHistory == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleMineItemApprovalHistoryBinding((LinearLayout) rootView, mTvHistory);
    }
    // Runs only after a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
