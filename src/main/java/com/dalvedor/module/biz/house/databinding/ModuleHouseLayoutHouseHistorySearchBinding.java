/*
 * Binds the house search history layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. Inflate requires a parent, adds the layout's views to it,
 * and then binds the parent itself. Bind finds a delete image, a RecyclerView and a text by id,
 * throwing on the first one missing. The root is held as a plain View, so no cast limits the
 * parent's type.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

import java.util.Objects;

public final class ModuleHouseLayoutHouseHistorySearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final RecyclerView mRvHistorySearch;

  @NonNull
  public final TextView mTvHistorySearch;

  private ModuleHouseLayoutHouseHistorySearchBinding(@NonNull View rootView,
      @NonNull ImageView mIvDelete, @NonNull RecyclerView mRvHistorySearch,
      @NonNull TextView mTvHistorySearch) {
    this.rootView = rootView;
    this.mIvDelete = mIvDelete;
    this.mRvHistorySearch = mRvHistorySearch;
    this.mTvHistorySearch = mTvHistorySearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A single overload exists, and it requires a parent. A null parent fails here with
   * NullPointerException and the message "parent", before anything is inflated.
   */
  public static ModuleHouseLayoutHouseHistorySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, this inflate adds the inflated views to parent at
    // once.
    inflater.inflate(R.layout.module_house_layout_house_history_search, parent);
    // Binds parent, not the inflated view, so getRoot() returns the parent, and the lookups search
    // all of its descendants.
    return bind(parent);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHistorySearchBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this block with id still naming it. For example, if mRvHistorySearch is
    // absent, its id reaches the error path and mTvHistorySearch is never looked up.
    missingId: {
      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mRvHistorySearch;
      RecyclerView mRvHistorySearch = rootView.findViewById(id);
      if (mRvHistorySearch == null) {
        break missingId;
      }

      id = R.id.mTvHistorySearch;
      TextView mTvHistorySearch = rootView.findViewById(id);
      if (mTvHistorySearch == null) {
        break missingId;
      }

      // No cast here, because the root is stored as a View, so any parent type can be bound.
      return new ModuleHouseLayoutHouseHistorySearchBinding(rootView, mIvDelete, mRvHistorySearch,
          mTvHistorySearch);
    }
    // Converts the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
