/*
 * Binds the module_demand_pop_sort_filter layout to a LinearLayout root plus two required
 * children. Both inflate overloads end in bind, which finds mRvFilterSort and then mViewEmpty by
 * id and stops at the first one absent, throwing NullPointerException with that id's resource
 * name. An instance is built only when both children are found.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandPopSortFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvFilterSort;

  @NonNull
  public final View mViewEmpty;

  private ModuleDemandPopSortFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRvFilterSort, @NonNull View mViewEmpty) {
    this.rootView = rootView;
    this.mRvFilterSort = mRvFilterSort;
    this.mViewEmpty = mViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandPopSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandPopSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, because inflate would return parent if it
    // attached; attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_pop_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandPopSortFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.mRvFilterSort;
      RecyclerView mRvFilterSort = rootView.findViewById(id);
      if (mRvFilterSort == null) {
        break missingId;
      }

      id = R.id.mViewEmpty;
      View mViewEmpty = rootView.findViewById(id);
      if (mViewEmpty == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ModuleDemandPopSortFilterBinding((LinearLayout) rootView, mRvFilterSort,
          mViewEmpty);
    }
    // If mRvFilterSort is absent, mViewEmpty is never searched, and the message names only
    // mRvFilterSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
