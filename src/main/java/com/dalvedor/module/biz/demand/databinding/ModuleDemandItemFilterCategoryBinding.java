/*
 * Binds module_demand_item_filter_category, a LinearLayout root with two TextViews. inflate builds
 * the tree and passes it to bind, which finds mTvItems and then mTvTitle by id and returns them in
 * final fields. It throws with the resource name of the first one missing in that order.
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

public final class ModuleDemandItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvItems;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so a binding exists only after bind has found both text views.
   */
  private ModuleDemandItemFilterCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvItems, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvItems = mTvItems;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; whether to attach is decided on the next line.
    View root = inflater.inflate(R.layout.module_demand_item_filter_category, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemFilterCategoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported.
    int id;
    // If both views are missing, only mTvItems is named, because it is looked up first and the
    // break skips the mTvTitle search.
    missingId: {
      id = R.id.mTvItems;
      TextView mTvItems = rootView.findViewById(id);
      if (mTvItems == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleDemandItemFilterCategoryBinding((LinearLayout) rootView, mTvItems, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
