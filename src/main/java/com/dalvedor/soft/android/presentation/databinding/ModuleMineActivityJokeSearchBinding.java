/*
 * Gives typed access to the joke search screen: a LinearLayout root holding a cancel TextView, a
 * keyword EditText, a history search view, a delete icon, an empty-result layout, a title bar and
 * an empty hint. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout detached, optionally adds it to parent, and passes the root to bind. bind looks up the
 * seven children in a fixed order; the first missing one aborts with a NullPointerException naming
 * its ID, and the instance is built only when all are found.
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
import com.dalvedor.soft.android.joke.JokeHistorySearchView;
import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineActivityJokeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btHouseCancel;

  @NonNull
  public final EditText mEtKeyword;

  @NonNull
  public final JokeHistorySearchView mHistorySearch;

  @NonNull
  public final ImageView mIvContentDelete;

  @NonNull
  public final LinearLayout mLlResultEmpty;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvEmptyHint;

  /**
   * The constructor is private and each field is assigned once here; only bind calls it, after
   * every lookup has succeeded.
   */
  private ModuleMineActivityJokeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btHouseCancel, @NonNull EditText mEtKeyword,
      @NonNull JokeHistorySearchView mHistorySearch, @NonNull ImageView mIvContentDelete,
      @NonNull LinearLayout mLlResultEmpty, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvEmptyHint) {
    this.rootView = rootView;
    this.btHouseCancel = btHouseCancel;
    this.mEtKeyword = mEtKeyword;
    this.mHistorySearch = mHistorySearch;
    this.mIvContentDelete = mIvContentDelete;
    this.mLlResultEmpty = mLlResultEmpty;
    this.mTitleBar = mTitleBar;
    this.mTvEmptyHint = mTvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityJokeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityJokeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own root rather than parent, while
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.module_mine_activity_joke_search, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityJokeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The lookup order decides what is reported. If both mEtKeyword and mTvEmptyHint are missing,
    // the mEtKeyword check breaks first, so the message names mEtKeyword.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.bt_house_cancel;
      // findViewById searches rootView and its descendants. A view with this ID but a different
      // class fails with ClassCastException at this assignment, not with the missing-view message.
      TextView btHouseCancel = rootView.findViewById(id);
      if (btHouseCancel == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mEtKeyword;
      EditText mEtKeyword = rootView.findViewById(id);
      if (mEtKeyword == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.mHistorySearch;
      JokeHistorySearchView mHistorySearch = rootView.findViewById(id);
      if (mHistorySearch == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mIvContentDelete;
      ImageView mIvContentDelete = rootView.findViewById(id);
      if (mIvContentDelete == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = rootView.findViewById(id);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.find.R.id.mTvEmptyHint;
      TextView mTvEmptyHint = rootView.findViewById(id);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups, so a root of the wrong type fails
      // here with ClassCastException.
      return new ModuleMineActivityJokeSearchBinding((LinearLayout) rootView, btHouseCancel,
          mEtKeyword, mHistorySearch, mIvContentDelete, mLlResultEmpty, mTitleBar, mTvEmptyHint);
    }
    // id still holds the ID of the lookup that broke out, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
