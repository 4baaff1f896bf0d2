/*
 * Binds the module_demand_demand_history_search layout, whose views are inflated straight into a
 * caller's parent, to typed references to an ImageView, a RecyclerView and a TextView. The
 * binding's root is that parent, not a view of its own. bind looks up the three views by ID under
 * the root and throws an exception naming the first one it cannot find.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandDemandHistorySearchBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever parent was passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final RecyclerView mRvHistorySearch;

  @NonNull
  public final TextView mTvHistorySearch;

  private ModuleDemandDemandHistorySearchBinding(@NonNull View rootView,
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

  @NonNull
  public static ModuleDemandDemandHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: a null argument is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, and there is no
    // overload here that returns an unattached tree.
    inflater.inflate(R.layout.module_demand_demand_history_search, parent);
    // bind receives the parent, so getRoot() returns it, and the lookups cover all of the parent's
    // descendants, including any it held before.
    return bind(parent);
  }

  @NonNull
  public static ModuleDemandDemandHistorySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The order is delete icon, list, then label; the first one missing is the ID reported.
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

      // No cast is made on the root, so any View type is accepted here.
      return new ModuleDemandDemandHistorySearchBinding(rootView, mIvDelete, mRvHistorySearch,
          mTvHistorySearch);
    }
    // Resolves the ID number to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
