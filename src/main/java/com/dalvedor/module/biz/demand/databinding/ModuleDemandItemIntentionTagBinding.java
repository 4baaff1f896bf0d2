/*
 * Gives typed access to the module_demand_item_intention_tag layout: a RelativeLayout root with an
 * ImageView, mIvDelete, and a TextView, mTvIntention. inflate creates the tree, optionally adds it
 * to a parent, and delegates to bind, which finds each child by id in a fixed order. The first
 * child that cannot be found ends the search, and bind throws a NullPointerException naming that
 * id. No binding is ever returned with a null field.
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

public final class ModuleDemandItemIntentionTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final TextView mTvIntention;

  private ModuleDemandItemIntentionTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mIvDelete, @NonNull TextView mTvIntention) {
    this.rootView = rootView;
    this.mIvDelete = mIvDelete;
    this.mTvIntention = mTvIntention;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemIntentionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemIntentionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out the root's layout params here; attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_item_intention_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemIntentionTagBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path while id still
    // holds the value that failed.
    missingId: {
      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mTvIntention;
      TextView mTvIntention = rootView.findViewById(id);
      if (mTvIntention == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout matches getRoot's return type; a layout with another
      // root class throws ClassCastException.
      return new ModuleDemandItemIntentionTagBinding((RelativeLayout) rootView, mIvDelete,
          mTvIntention);
    }
    // The resource name, not the bare integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
