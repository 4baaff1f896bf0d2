/*
 * Gives typed access to the module_house_item_filter_category layout, a LinearLayout root with the
 * TextViews mTvItems and mTvTitle. Both inflate overloads funnel into bind, which looks each id up
 * under the root. The object is built only when both views are present.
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

public final class ModuleHouseItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvItems;

  @NonNull
  public final TextView mTvTitle;

  private ModuleHouseItemFilterCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ModuleHouseItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // mTvItems is resolved before mTvTitle. A break at either check skips the return and lands on
    // the throw, with id holding the failed lookup.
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

      return new ModuleHouseItemFilterCategoryBinding((LinearLayout) rootView, mTvItems, mTvTitle);
    }
    // Converts the integer id into its resource name for the exception message, so a missing view
    // is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
