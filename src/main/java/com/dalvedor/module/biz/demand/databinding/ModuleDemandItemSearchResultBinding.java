/*
 * Holds the three text views of the module_demand_item_search_result layout under a LinearLayout
 * root: house count, keyword and keyword type. Both inflate overloads build the tree and call
 * bind, which resolves each view by id in a fixed order and stores it in a public final field. The
 * first lookup that returns null sends control to a shared error path, which throws a
 * NullPointerException with that view's resource name. Callers can also pass an existing view to
 * bind directly.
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

public final class ModuleDemandItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvHouseCount;

  @NonNull
  public final TextView mTvKeyword;

  @NonNull
  public final TextView mTvKeywordType;

  private ModuleDemandItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvHouseCount, @NonNull TextView mTvKeyword,
      @NonNull TextView mTvKeywordType) {
    this.rootView = rootView;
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
  public static ModuleDemandItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root only; the root is added to it
    // solely through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemSearchResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    // If more than one view is absent, only the first in the order mTvHouseCount, mTvKeyword,
    // mTvKeywordType is reported.
    missingId: {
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

      // The cast requires a LinearLayout root, which matches the return type of getRoot.
      return new ModuleDemandItemSearchResultBinding((LinearLayout) rootView, mTvHouseCount,
          mTvKeyword, mTvKeywordType);
    }
    // id still holds the value whose lookup failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
