/*
 * Collects the views of the module_demand_activity_demand_search layout into typed fields: a
 * keyword EditText, a clear ImageView, the cancel and empty-hint TextViews, an empty-result
 * LinearLayout, the custom history and result views, and a TitleBar. inflate creates the tree and
 * always ends in bind. bind looks up the eight children by id and constructs the holder only if
 * all of them exist. Otherwise it throws a NullPointerException whose message holds the resource
 * name of the first absent id.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.biz.demand.search.view.DemandHistorySearchView;
import com.dalvedor.module.biz.demand.search.view.DemandSearchResultView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleDemandActivityDemandSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the layout id bt_demand_cancel. A missing-view error therefore shows that id, not
   * this field's camel-case name.
   */
  @NonNull
  public final TextView btDemandCancel;

  @NonNull
  public final EditText mEtKeyword;

  @NonNull
  public final DemandHistorySearchView mHistorySearch;

  @NonNull
  public final ImageView mIvContentDelete;

  @NonNull
  public final LinearLayout mLlResultEmpty;

  @NonNull
  public final DemandSearchResultView mSearchResult;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvEmptyHint;

  private ModuleDemandActivityDemandSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btDemandCancel, @NonNull EditText mEtKeyword,
      @NonNull DemandHistorySearchView mHistorySearch, @NonNull ImageView mIvContentDelete,
      @NonNull LinearLayout mLlResultEmpty, @NonNull DemandSearchResultView mSearchResult,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvEmptyHint) {
    this.rootView = rootView;
    this.btDemandCancel = btDemandCancel;
    this.mEtKeyword = mEtKeyword;
    this.mHistorySearch = mHistorySearch;
    this.mIvContentDelete = mIvContentDelete;
    this.mLlResultEmpty = mLlResultEmpty;
    this.mSearchResult = mSearchResult;
    this.mTitleBar = mTitleBar;
    this.mTvEmptyHint = mTvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivityDemandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The caller is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivityDemandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent contributes only layout params. The
    // explicit addView below attaches the view when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_activity_demand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandActivityDemandSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and a null result breaks out of the block. The
    // throw after the block can then report exactly which view was absent.
    missingId: {
      id = R.id.bt_demand_cancel;
      TextView btDemandCancel = (TextView) rootView.findViewById(id);
      if (btDemandCancel == null) {
        break missingId;
      }

      id = R.id.mEtKeyword;
      EditText mEtKeyword = (EditText) rootView.findViewById(id);
      if (mEtKeyword == null) {
        break missingId;
      }

      id = R.id.mHistorySearch;
      // The cast to the custom DemandHistorySearchView requires the layout element with this id to
      // be that class or a subclass. Otherwise it throws ClassCastException rather than the
      // missing-view error.
      DemandHistorySearchView mHistorySearch = (DemandHistorySearchView) rootView.findViewById(id);
      if (mHistorySearch == null) {
        break missingId;
      }

      id = R.id.mIvContentDelete;
      ImageView mIvContentDelete = (ImageView) rootView.findViewById(id);
      if (mIvContentDelete == null) {
        break missingId;
      }

      id = R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = (LinearLayout) rootView.findViewById(id);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      id = R.id.mSearchResult;
      // Same rule as the history view: a view of another class under this id fails the cast, not
      // the null check.
      DemandSearchResultView mSearchResult = (DemandSearchResultView) rootView.findViewById(id);
      if (mSearchResult == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = (TitleBar) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvEmptyHint;
      TextView mTvEmptyHint = (TextView) rootView.findViewById(id);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so it must be a LinearLayout for binding to
      // succeed.
      return new ModuleDemandActivityDemandSearchBinding((LinearLayout) rootView, btDemandCancel,
          mEtKeyword, mHistorySearch, mIvContentDelete, mLlResultEmpty, mSearchResult, mTitleBar,
          mTvEmptyHint);
    }
    // Runs only after a break. Resources.getResourceName converts the stored id into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
