/*
 * Wraps one map search result row, a LinearLayout root holding three TextViews. Each inflate
 * overload builds R.layout.module_house_item_map_search_result and passes the root to bind. bind
 * returns a binding with the three views, or throws a NullPointerException naming the first
 * missing id.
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

public final class ModuleHouseItemMapSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id mTvHouseCount_map; the field name drops the underscore, so
   * searching the layout needs the id form.
   */
  @NonNull
  public final TextView mTvHouseCountMap;

  @NonNull
  public final TextView mTvKeywordAddress;

  @NonNull
  public final TextView mTvKeywordMap;

  /**
   * The constructor is private, so every instance comes from bind with all three views non-null.
   */
  private ModuleHouseItemMapSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvHouseCountMap, @NonNull TextView mTvKeywordAddress,
      @NonNull TextView mTvKeywordMap) {
    this.rootView = rootView;
    this.mTvHouseCountMap = mTvHouseCountMap;
    this.mTvKeywordAddress = mTvKeywordAddress;
    this.mTvKeywordMap = mTvKeywordMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemMapSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemMapSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.module_house_item_map_search_result, parent, false);
    // Requires a non-null parent when true; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemMapSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the failing view; code after the
    // block runs only on failure.
    missingId: {
      id = R.id.mTvHouseCount_map;
      TextView mTvHouseCountMap = rootView.findViewById(id);
      if (mTvHouseCountMap == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws a ClassCastException here.
      id = R.id.mTvKeyword_address;
      TextView mTvKeywordAddress = rootView.findViewById(id);
      if (mTvKeywordAddress == null) {
        break missingId;
      }

      id = R.id.mTvKeyword_map;
      TextView mTvKeywordMap = rootView.findViewById(id);
      if (mTvKeywordMap == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ModuleHouseItemMapSearchResultBinding((LinearLayout) rootView, mTvHouseCountMap,
          mTvKeywordAddress, mTvKeywordMap);
    }
    // The error names the resource id, not the field. For example, a missing mTvKeyword_address
    // yields a message ending ":id/mTvKeyword_address", and mTvKeyword_map is then not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
