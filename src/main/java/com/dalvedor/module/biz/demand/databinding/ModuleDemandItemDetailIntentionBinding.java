/*
 * Binds module_demand_item_detail_intention, a ConstraintLayout root that holds one TextView,
 * which bind finds by id. inflate creates the tree from the layout, and bind either returns the
 * binding or throws with the name of the missing id.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemDetailIntentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCommunity;

  /**
   * Private; only bind creates instances, after mTvCommunity has been found.
   */
  private ModuleDemandItemDetailIntentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvCommunity) {
    this.rootView = rootView;
    this.mTvCommunity = mTvCommunity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemDetailIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemDetailIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_item_detail_intention, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, so the lookup stays inside this layout.
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemDetailIntentionBinding bind(@NonNull View rootView) {
    // A missing view breaks out and its id is reported.
    int id;
    // There is only one lookup, so when the block is left id can hold nothing but
    // R.id.mTvCommunity.
    missingId: {
      id = R.id.mTvCommunity;
      TextView mTvCommunity = rootView.findViewById(id);
      if (mTvCommunity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ModuleDemandItemDetailIntentionBinding((ConstraintLayout) rootView, mTvCommunity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
