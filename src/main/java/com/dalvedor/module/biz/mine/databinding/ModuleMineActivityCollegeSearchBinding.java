/*
 * Holds typed references to the root LinearLayout and eight child views of the college search
 * layout, among them the keyword EditText and the custom history and result views. Instances come
 * from inflate, which inflates the layout and passes its root to bind, or from bind on an existing
 * tree. bind looks up each child by ID in a fixed order and calls the private constructor only
 * once all are found, so every public field is non-null for the life of the instance.
 */
package com.dalvedor.module.biz.mine.databinding;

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

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.collegehome.search.CollegeHistorySearchView;
import com.dalvedor.module.biz.mine.collegehome.search.CollegeSearchResultView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityCollegeSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollegeHistorySearchView mCollegeHistorySearch;

  @NonNull
  public final LinearLayout mCollegeResultEmpty;

  @NonNull
  public final CollegeSearchResultView mCollegeSearchResult;

  @NonNull
  public final EditText mEtKeyword;

  @NonNull
  public final ImageView mIvContentDelete;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvEmptyHint;

  @NonNull
  public final TextView tvCollegeSearch;

  private ModuleMineActivityCollegeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CollegeHistorySearchView mCollegeHistorySearch,
      @NonNull LinearLayout mCollegeResultEmpty,
      @NonNull CollegeSearchResultView mCollegeSearchResult, @NonNull EditText mEtKeyword,
      @NonNull ImageView mIvContentDelete, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvEmptyHint, @NonNull TextView tvCollegeSearch) {
    this.rootView = rootView;
    this.mCollegeHistorySearch = mCollegeHistorySearch;
    this.mCollegeResultEmpty = mCollegeResultEmpty;
    this.mCollegeSearchResult = mCollegeSearchResult;
    this.mEtKeyword = mEtKeyword;
    this.mIvContentDelete = mIvContentDelete;
    this.mTitleBar = mTitleBar;
    this.mTvEmptyHint = mTvEmptyHint;
    this.tvCollegeSearch = tvCollegeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityCollegeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityCollegeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the inflater returns the layout root
    // itself, which is what bind expects.
    View root = inflater.inflate(R.layout.module_mine_activity_college_search, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityCollegeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so leaving the block on a null result keeps the ID of the
    // first view not found. Views later in the order are not searched.
    missingId: {
      id = R.id.mCollegeHistorySearch;
      CollegeHistorySearchView mCollegeHistorySearch = rootView.findViewById(id);
      if (mCollegeHistorySearch == null) {
        break missingId;
      }

      id = R.id.mCollegeResultEmpty;
      LinearLayout mCollegeResultEmpty = rootView.findViewById(id);
      if (mCollegeResultEmpty == null) {
        break missingId;
      }

      id = R.id.mCollegeSearchResult;
      CollegeSearchResultView mCollegeSearchResult = rootView.findViewById(id);
      if (mCollegeSearchResult == null) {
        break missingId;
      }

      id = R.id.mEtKeyword;
      EditText mEtKeyword = rootView.findViewById(id);
      if (mEtKeyword == null) {
        break missingId;
      }

      id = R.id.mIvContentDelete;
      ImageView mIvContentDelete = rootView.findViewById(id);
      if (mIvContentDelete == null) {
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

      id = R.id.tvCollegeSearch;
      TextView tvCollegeSearch = rootView.findViewById(id);
      if (tvCollegeSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a tree whose root is that type or
      // a subclass.
      return new ModuleMineActivityCollegeSearchBinding((LinearLayout) rootView,
          mCollegeHistorySearch, mCollegeResultEmpty, mCollegeSearchResult, mEtKeyword,
          mIvContentDelete, mTitleBar, mTvEmptyHint, tvCollegeSearch);
    }
    // getResourceName turns the failing ID into its resource name for the message. The exception
    // thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
