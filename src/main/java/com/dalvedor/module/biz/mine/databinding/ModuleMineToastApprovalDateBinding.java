/*
 * Binds the module_mine_toast_approval_date layout, exposing only its root ConstraintLayout.
 * Inflation delegates to bind, which rejects a null view and casts the root, so callers only ever
 * get the top-level view back.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineToastApprovalDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleMineToastApprovalDateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineToastApprovalDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineToastApprovalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_toast_approval_date, parent, false);
    // If attachToParent is true while parent is null, this call throws before any binding is
    // built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineToastApprovalDateBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because the layout has no child views with IDs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new ModuleMineToastApprovalDateBinding((ConstraintLayout) rootView);
  }
}
