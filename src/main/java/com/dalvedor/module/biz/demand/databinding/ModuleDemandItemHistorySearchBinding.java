/*
 * Wraps the module_demand_item_history_search layout, a RelativeLayout root holding a delete
 * ImageView and a keyword TextView. Either inflate overload creates the views and passes the root
 * to bind, which resolves both children by id and keeps them in public final fields. If either
 * child is missing, bind stops at the first failed lookup and throws a NullPointerException with
 * that view's resource name. A binding that is returned therefore always has both fields set.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemHistorySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final TextView mTvKeyword;

  private ModuleDemandItemHistorySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mIvDelete, @NonNull TextView mTvKeyword) {
    this.rootView = rootView;
    this.mIvDelete = mIvDelete;
    this.mTvKeyword = mTvKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_item_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemHistorySearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    // mIvDelete is checked before mTvKeyword, so if both are absent the message names mIvDelete.
    missingId: {
      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mTvKeyword;
      TextView mTvKeyword = rootView.findViewById(id);
      if (mTvKeyword == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root class fails here with
      // ClassCastException.
      return new ModuleDemandItemHistorySearchBinding((RelativeLayout) rootView, mIvDelete,
          mTvKeyword);
    }
    // The int id is converted to its full resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
