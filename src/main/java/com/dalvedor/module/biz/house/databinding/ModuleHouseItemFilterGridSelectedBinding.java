/*
 * Binds the module_house_item_filter_grid_selected layout, whose root is itself a RecyclerView, so
 * there are no child lookups. bind checks the root for null and casts it to RecyclerView. The
 * single field mRvSelected refers to that same root object.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemFilterGridSelectedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRvSelected;

  private ModuleHouseItemFilterGridSelectedBinding(@NonNull RecyclerView rootView,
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
  public static ModuleHouseItemFilterGridSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemFilterGridSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_filter_grid_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemFilterGridSelectedBinding bind(@NonNull View rootView) {
    // There are two failure paths. A null root is reported with the parameter name, and a root
    // that is not a RecyclerView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, so getRoot() and mRvSelected can be used interchangeably.
    RecyclerView mRvSelected = (RecyclerView) rootView;

    return new ModuleHouseItemFilterGridSelectedBinding((RecyclerView) rootView, mRvSelected);
  }
}
