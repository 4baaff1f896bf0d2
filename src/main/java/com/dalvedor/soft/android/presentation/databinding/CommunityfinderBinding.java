/*
 * Binds the communityfinder layout, a LinearLayout root with sixteen required children: an
 * EditText, a ListView, a RecyclerView, a ConstraintLayout, a RelativeLayout, a nested
 * LinearLayout, a Button, three ImageViews, four TextViews and one plain View. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind. bind resolves each child by
 * id in field order and builds the binding only after every lookup returns a view. The first id
 * with no view is reported by resource name in a NullPointerException, so no partly filled binding
 * is ever returned.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CommunityfinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCommunity;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView lvResult;

  @NonNull
  public final ConstraintLayout mClHistory;

  @NonNull
  public final EditText mEtSearch;

  @NonNull
  public final ImageView mIvClean;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final ImageView mIvSearchDelete;

  @NonNull
  public final LinearLayout mLlResultEmpty;

  @NonNull
  public final RelativeLayout mRlSearch;

  @NonNull
  public final RecyclerView mRvHistory;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvEmptyHint;

  @NonNull
  public final TextView mTvHistory;

  @NonNull
  public final TextView tvNotFindCommunity;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id, and callers need a cast to
   * reach subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind once all sixteen views are found;
   * arguments are stored unchanged.
   */
  private CommunityfinderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCommunity,
      @NonNull LinearLayout container, @NonNull ListView lvResult,
      @NonNull ConstraintLayout mClHistory, @NonNull EditText mEtSearch,
      @NonNull ImageView mIvClean, @NonNull ImageView mIvSearch, @NonNull ImageView mIvSearchDelete,
      @NonNull LinearLayout mLlResultEmpty, @NonNull RelativeLayout mRlSearch,
      @NonNull RecyclerView mRvHistory, @NonNull TextView mTvCancel,
      @NonNull TextView mTvEmptyHint, @NonNull TextView mTvHistory,
      @NonNull TextView tvNotFindCommunity, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddCommunity = btnAddCommunity;
    this.container = container;
    this.lvResult = lvResult;
    this.mClHistory = mClHistory;
    this.mEtSearch = mEtSearch;
    this.mIvClean = mIvClean;
    this.mIvSearch = mIvSearch;
    this.mIvSearchDelete = mIvSearchDelete;
    this.mLlResultEmpty = mLlResultEmpty;
    this.mRlSearch = mRlSearch;
    this.mRvHistory = mRvHistory;
    this.mTvCancel = mTvCancel;
    this.mTvEmptyHint = mTvEmptyHint;
    this.mTvHistory = mTvHistory;
    this.tvNotFindCommunity = tvNotFindCommunity;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityfinderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as layout params until the
    // caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityfinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root instead of parent; parent still supplies
    // layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.communityfinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityfinderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the first missing id; if
      // btnAddCommunity and mTvCancel were both absent, only btnAddCommunity would be named.
      id = R.id.btnAddCommunity;
      Button btnAddCommunity = rootView.findViewById(R.id.btnAddCommunity);
      if (btnAddCommunity == null) {
        break missingId;
      }

      id = R.id.container;
      // findViewById also checks the view it is called on, so if the root itself carried this id,
      // container would be the same object as rootView.
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.lvResult;
      ListView lvResult = rootView.findViewById(R.id.lvResult);
      if (lvResult == null) {
        break missingId;
      }

      id = R.id.mClHistory;
      ConstraintLayout mClHistory = rootView.findViewById(R.id.mClHistory);
      if (mClHistory == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      EditText mEtSearch = rootView.findViewById(R.id.mEtSearch);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvClean;
      ImageView mIvClean = rootView.findViewById(R.id.mIvClean);
      if (mIvClean == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = rootView.findViewById(R.id.mIvSearch);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mIvSearchDelete;
      ImageView mIvSearchDelete = rootView.findViewById(R.id.mIvSearchDelete);
      if (mIvSearchDelete == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.mLlResultEmpty);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      id = R.id.mRlSearch;
      RelativeLayout mRlSearch = rootView.findViewById(R.id.mRlSearch);
      if (mRlSearch == null) {
        break missingId;
      }

      id = R.id.mRvHistory;
      RecyclerView mRvHistory = rootView.findViewById(R.id.mRvHistory);
      if (mRvHistory == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(R.id.mTvCancel);
      if (mTvCancel == null) {
        break missingId;
      }

      // This id is taken from the com.dalvedor.module.biz.find R class, so the layout must declare
      // that id for the lookup to match.
      id = com.dalvedor.module.biz.find.R.id.mTvEmptyHint;
      TextView mTvEmptyHint = rootView.findViewById(com.dalvedor.module.biz.find.R.id.mTvEmptyHint);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      id = R.id.mTvHistory;
      TextView mTvHistory = rootView.findViewById(R.id.mTvHistory);
      if (mTvHistory == null) {
        break missingId;
      }

      id = R.id.tv_not_find_community;
      TextView tvNotFindCommunity = rootView.findViewById(R.id.tv_not_find_community);
      if (tvNotFindCommunity == null) {
        break missingId;
      }

      // The id comes from the com.dalvedor.dynamic R class, and any view type satisfies this
      // lookup because the local is typed View.
      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(com.dalvedor.dynamic.R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new CommunityfinderBinding((LinearLayout) rootView, btnAddCommunity, container,
          lvResult, mClHistory, mEtSearch, mIvClean, mIvSearch, mIvSearchDelete, mLlResultEmpty,
          mRlSearch, mRvHistory, mTvCancel, mTvEmptyHint, mTvHistory, tvNotFindCommunity, view);
    }
    // The package-qualified resource name replaces the raw integer so the message points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
