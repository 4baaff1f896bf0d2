/*
 * Binds the module_mine_layout_college_history_search layout, whose views are inflated straight
 * into a container supplied by the caller instead of under a root of their own. inflate adds the
 * layout's views to parent and then binds parent itself. As a result, getRoot returns that
 * container, and the three required views are looked up among its descendants. A parent is
 * mandatory; there is no detached variant.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

import java.util.Objects;

public final class ModuleMineLayoutCollegeHistorySearchBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was inflated into or passed to
   * bind. No cast is made, so any view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final RecyclerView mRvCollegeHistorySearch;

  @NonNull
  public final TextView mTvHistorySearch;

  private ModuleMineLayoutCollegeHistorySearchBinding(@NonNull View rootView,
      @NonNull ImageView mIvDelete, @NonNull RecyclerView mRvCollegeHistorySearch,
      @NonNull TextView mTvHistorySearch) {
    this.rootView = rootView;
    this.mIvDelete = mIvDelete;
    this.mRvCollegeHistorySearch = mRvCollegeHistorySearch;
    this.mTvHistorySearch = mTvHistorySearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineLayoutCollegeHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before the inflater runs, if null is
    // passed despite the annotation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent. Its return value is not needed.
    inflater.inflate(R.layout.module_mine_layout_college_history_search, parent);
    // Binding the container instead of a new root makes parent the value that getRoot later
    // returns.
    return bind(parent);
  }

  @NonNull
  public static ModuleMineLayoutCollegeHistorySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mRvCollegeHistorySearch;
      RecyclerView mRvCollegeHistorySearch = rootView.findViewById(id);
      if (mRvCollegeHistorySearch == null) {
        break missingId;
      }

      id = R.id.mTvHistorySearch;
      TextView mTvHistorySearch = rootView.findViewById(id);
      if (mTvHistorySearch == null) {
        break missingId;
      }

      // No cast is applied, unlike single-root bindings, so any root view passes once all three
      // ids are found.
      return new ModuleMineLayoutCollegeHistorySearchBinding(rootView, mIvDelete,
          mRvCollegeHistorySearch, mTvHistorySearch);
    }
    // For example, if mRvCollegeHistorySearch is absent, the loop of checks stops there, and the
    // message names it in the form <package>:id/mRvCollegeHistorySearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
