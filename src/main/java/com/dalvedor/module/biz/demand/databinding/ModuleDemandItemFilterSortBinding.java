/*
 * Binds module_demand_item_filter_sort, a LinearLayout root holding two TextViews. inflate builds
 * the tree and passes it to bind, which finds mTvSortName and then mTvSortType by id and keeps
 * them in final fields. If either is missing, bind throws with the resource name of the first
 * absent one in that order.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemFilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvSortName;

  @NonNull
  public final TextView mTvSortType;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ModuleDemandItemFilterSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvSortName, @NonNull TextView mTvSortType) {
    this.rootView = rootView;
    this.mTvSortName = mTvSortName;
    this.mTvSortType = mTvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToRoot false the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.module_demand_item_filter_sort, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemFilterSortBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported.
    int id;
    // Example: if mTvSortName resolves but mTvSortType does not, id holds R.id.mTvSortType when
    // the block is left, and the message names it.
    missingId: {
      id = R.id.mTvSortName;
      TextView mTvSortName = rootView.findViewById(id);
      if (mTvSortName == null) {
        break missingId;
      }

      id = R.id.mTvSortType;
      TextView mTvSortType = rootView.findViewById(id);
      if (mTvSortType == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast to
      // succeed.
      return new ModuleDemandItemFilterSortBinding((LinearLayout) rootView, mTvSortName,
          mTvSortType);
    }
    // getResourceName gives the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
