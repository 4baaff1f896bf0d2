/*
 * Wraps the tracking search layout and keeps direct references to its named child views, so
 * callers need no further lookups. An instance comes from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view inflated elsewhere. bind searches the tree for
 * every required id and builds the object only after all of them are found. A missing id ends in a
 * NullPointerException that names it, so no field of a built instance is null.
 */
package com.dalvedor.soft.android.presentation.databinding;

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

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.tracking.TrackingHistorySearchView;
import com.dalvedor.soft.android.tracking.TrackingSearchResultView;

/**
 * Every reference is final and set once by the private constructor, which only bind calls, so the
 * fields cannot be swapped for other views later.
 */
public final class ActivityTrackingSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDemandCancel;

  @NonNull
  public final EditText mEtKeyword;

  @NonNull
  public final TrackingHistorySearchView mHistorySearch;

  @NonNull
  public final ImageView mIvContentDelete;

  @NonNull
  public final LinearLayout mLlResultEmpty;

  @NonNull
  public final TrackingSearchResultView mSearchResult;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvEmptyHint;

  private ActivityTrackingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btDemandCancel, @NonNull EditText mEtKeyword,
      @NonNull TrackingHistorySearchView mHistorySearch, @NonNull ImageView mIvContentDelete,
      @NonNull LinearLayout mLlResultEmpty, @NonNull TrackingSearchResultView mSearchResult,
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
  public static ActivityTrackingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of the layout root that bind needs; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_tracking_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    // Each break leaves id holding the id of the view that was not found, and the code after the
    // block turns that id into a readable name.
    missingId: {
      id = R.id.bt_demand_cancel;
      TextView btDemandCancel = rootView.findViewById(id);
      if (btDemandCancel == null) {
        break missingId;
      }

      id = R.id.mEtKeyword;
      EditText mEtKeyword = rootView.findViewById(id);
      if (mEtKeyword == null) {
        break missingId;
      }

      id = R.id.mHistorySearch;
      TrackingHistorySearchView mHistorySearch = rootView.findViewById(id);
      if (mHistorySearch == null) {
        break missingId;
      }

      id = R.id.mIvContentDelete;
      ImageView mIvContentDelete = rootView.findViewById(id);
      if (mIvContentDelete == null) {
        break missingId;
      }

      id = R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = rootView.findViewById(id);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      id = R.id.mSearchResult;
      TrackingSearchResultView mSearchResult = rootView.findViewById(id);
      if (mSearchResult == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvEmptyHint;
      TextView mTvEmptyHint = rootView.findViewById(id);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityTrackingSearchBinding((LinearLayout) rootView, btDemandCancel, mEtKeyword,
          mHistorySearch, mIvContentDelete, mLlResultEmpty, mSearchResult, mTitleBar, mTvEmptyHint);
    }
    // Example: if mEtKeyword is absent, the first check passes and the second breaks with id =
    // R.id.mEtKeyword, so the message ends with that resource name in package:id/mEtKeyword form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
