/*
 * Gives typed access to the views of the module_demand_activity_demand_filter layout: a
 * RecyclerView, a TitleBar and two TextViews under a LinearLayout root. The inflate overloads
 * build the tree and pass its root to bind. bind searches for the children in declaration order
 * and throws a NullPointerException naming the first one absent. Callers keep the returned holder
 * and reach the views through its public final fields, while getRoot supplies the top-level view.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleDemandActivityDemandFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvDemandFilter;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvClearCondition;

  @NonNull
  public final TextView mTvConfirm;

  private ModuleDemandActivityDemandFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRvDemandFilter, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvClearCondition, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mRvDemandFilter = mRvDemandFilter;
    this.mTitleBar = mTitleBar;
    this.mTvClearCondition = mTvClearCondition;
    this.mTvConfirm = mTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivityDemandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivityDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can create the layout params. It is attached explicitly
    // afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_activity_demand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandActivityDemandFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // From here each lookup stores its id in id before searching, so a break leaves id pointing
      // at the view that was not found.
      id = R.id.mRvDemandFilter;
      RecyclerView mRvDemandFilter = (RecyclerView) rootView.findViewById(id);
      if (mRvDemandFilter == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // The cast is unchecked at compile time. If the view with this id is some other class, this
      // throws ClassCastException instead of reaching the missing-id path.
      TitleBar mTitleBar = (TitleBar) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvClearCondition;
      TextView mTvClearCondition = (TextView) rootView.findViewById(id);
      if (mTvClearCondition == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = (TextView) rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ModuleDemandActivityDemandFilterBinding((LinearLayout) rootView, mRvDemandFilter,
          mTitleBar, mTvClearCondition, mTvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
