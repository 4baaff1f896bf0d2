/*
 * Binds module_demand_item_filter_grid_selected, whose root is itself a RecyclerView. No child
 * lookup happens; mRvSelected and getRoot give back the same object.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemFilterGridSelectedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same instance that getRoot returns, not a child of it.
   */
  @NonNull
  public final RecyclerView mRvSelected;

  private ModuleDemandItemFilterGridSelectedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRvSelected) {
    this.rootView = rootView;
    this.mRvSelected = mRvSelected;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemFilterGridSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the list gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemFilterGridSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_item_filter_grid_selected, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemFilterGridSelectedBinding bind(@NonNull View rootView) {
    // Checked by hand because there is no findViewById call here that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the selected-items list; a root of any other class fails with
    // ClassCastException here.
    RecyclerView rvSelected = (RecyclerView) rootView;

    return new ModuleDemandItemFilterGridSelectedBinding((RecyclerView) rootView, rvSelected);
  }
}
