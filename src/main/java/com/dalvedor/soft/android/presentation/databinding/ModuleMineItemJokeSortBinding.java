/*
 * Binds a layout whose root is a single TextView, so the binding holds only that root and looks up
 * no children. The inflate overloads create the view and pass it to bind, which rejects null and
 * casts the view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineItemJokeSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ModuleMineItemJokeSortBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemJokeSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the TextView without container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemJokeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is added to it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_item_joke_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemJokeSortBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new ModuleMineItemJokeSortBinding((TextView) rootView);
  }
}
