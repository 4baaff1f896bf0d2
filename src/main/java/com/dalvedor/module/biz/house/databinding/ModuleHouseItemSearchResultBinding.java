/*
 * Inflates or wraps the search result item layout and exposes its LinearLayout root, one ImageView
 * and three TextViews as final fields. Both inflate overloads pass the inflated root to bind. bind
 * finds each child by id and either builds the instance with all four or throws
 * NullPointerException naming the first id it could not find. The constructor is private, so bind
 * is the only way to get an instance.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView mTvHouseCount;

  @NonNull
  public final TextView mTvKeyword;

  @NonNull
  public final TextView mTvKeywordType;

  private ModuleHouseItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull TextView mTvHouseCount, @NonNull TextView mTvKeyword,
      @NonNull TextView mTvKeywordType) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.mTvHouseCount = mTvHouseCount;
    this.mTvKeyword = mTvKeyword;
    this.mTvKeywordType = mTvKeywordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemSearchResultBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break the exception names exactly
    // the view that was not found. Views are checked in the order ivAdd, mTvHouseCount,
    // mTvKeyword, mTvKeywordType, and only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.mTvHouseCount;
      TextView mTvHouseCount = rootView.findViewById(id);
      if (mTvHouseCount == null) {
        break missingId;
      }

      id = R.id.mTvKeyword;
      TextView mTvKeyword = rootView.findViewById(id);
      if (mTvKeyword == null) {
        break missingId;
      }

      id = R.id.mTvKeywordType;
      TextView mTvKeywordType = rootView.findViewById(id);
      if (mTvKeywordType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleHouseItemSearchResultBinding((LinearLayout) rootView, ivAdd, mTvHouseCount,
          mTvKeyword, mTvKeywordType);
    }
    // For example, if ivAdd is found but mTvHouseCount is not, the break leaves id equal to
    // R.id.mTvHouseCount, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
