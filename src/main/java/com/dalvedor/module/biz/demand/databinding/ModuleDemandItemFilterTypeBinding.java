/*
 * Binds the module_demand_item_filter_type layout, a LinearLayout root holding one required
 * TextView, mTvSortType. inflate builds the tree and hands its root to bind, which fetches the
 * text view by id and wraps it together with the root. If the view is absent, bind throws a
 * NullPointerException that names the id instead of returning a binding.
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

public final class ModuleDemandItemFilterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvSortType;

  private ModuleDemandItemFilterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvSortType) {
    this.rootView = rootView;
    this.mTvSortType = mTvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_item_filter_type, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added only here, after it
    // was inflated with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemFilterTypeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    missingId: {
      id = R.id.mTvSortType;
      TextView mTvSortType = rootView.findViewById(id);
      if (mTvSortType == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, matching getRoot's declared return type.
      return new ModuleDemandItemFilterTypeBinding((LinearLayout) rootView, mTvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
