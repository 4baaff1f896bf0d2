/*
 * Binds a layout that is inflated straight into a caller's container, so that container becomes
 * the binding's root. inflate insists on a non-null parent, adds the layout's views to it, then
 * runs bind over the parent. bind resolves an ImageView, a RecyclerView and a TextView by id and
 * throws a NullPointerException naming the first id it cannot find. No overload without a parent
 * exists, because the layout has no single root of its own to bind.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleTrackingHistorySearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final RecyclerView mRvHistorySearch;

  @NonNull
  public final TextView mTvHistorySearch;

  private ModuleTrackingHistorySearchBinding(@NonNull View rootView, @NonNull ImageView mIvDelete,
      @NonNull RecyclerView mRvHistorySearch, @NonNull TextView mTvHistorySearch) {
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

  @NonNull
  public static ModuleTrackingHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the binding root, and the annotation alone does not
    // stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument, this two-argument inflate attaches the layout's views to
    // parent.
    inflater.inflate(R.layout.module_tracking_history_search, parent);
    // Binding on parent means the lookups search the whole container, including any views it
    // already held.
    return bind(parent);
  }

  @NonNull
  public static ModuleTrackingHistorySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.mIvDelete);
      if (mIvDelete == null) {
        break missingId;
      }

      // The RecyclerView's id comes from another module's R class.
      id = com.dalvedor.module.biz.mine.R.id.mRvHistorySearch;
      RecyclerView mRvHistorySearch = rootView.findViewById(com.dalvedor.module.biz.mine.R.id.mRvHistorySearch);
      if (mRvHistorySearch == null) {
        break missingId;
      }

      id = R.id.mTvHistorySearch;
      TextView mTvHistorySearch = rootView.findViewById(R.id.mTvHistorySearch);
      if (mTvHistorySearch == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ModuleTrackingHistorySearchBinding(rootView, mIvDelete, mRvHistorySearch,
          mTvHistorySearch);
    }
    // Example: if mIvDelete is found but mRvHistorySearch is not, id holds the mRvHistorySearch id
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
