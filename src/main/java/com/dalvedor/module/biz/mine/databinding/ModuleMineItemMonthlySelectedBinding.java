/*
 * Wraps the inflated monthly-selected item layout, whose root is a single TextView, and exposes
 * that view through getRoot. Both inflate overloads end in bind, which casts the root. The
 * one-argument form inflates with no parent and no attachment.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemMonthlySelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleMineItemMonthlySelectedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemMonthlySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemMonthlySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the view gets the parent's layout params
    // without being added; addView then attaches it only when asked, and parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.module_mine_item_monthly_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemMonthlySelectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this cast throws ClassCastException.
    return new ModuleMineItemMonthlySelectedBinding((TextView) rootView);
  }
}
