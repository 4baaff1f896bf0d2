/*
 * Binds the module_house_double_dialog layout, whose LinearLayout root is also exposed as
 * llContainer alongside the tvInfo text view. The inflate overloads pass their root to bind, which
 * performs a single required lookup and then builds the binding.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseDoubleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContainer refers to the same object as rootView, because bind assigns the root itself to
   * both.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvInfo;

  private ModuleHouseDoubleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then attached manually, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_house_double_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseDoubleDialogBinding bind(@NonNull View rootView) {
    // llContainer is not searched for by id; it is the root itself, cast to LinearLayout. A root
    // of any other class throws ClassCastException here, before tvInfo is looked up.
    LinearLayout llContainer = (LinearLayout) rootView;

    // There is only one lookup, so the failure path is inline and needs no labeled block.
    int id = R.id.tvInfo;
    TextView tvInfo = rootView.findViewById(id);
    if (tvInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root is passed twice, once as the root and once as llContainer.
    return new ModuleHouseDoubleDialogBinding((LinearLayout) rootView, llContainer, tvInfo);
  }
}
