/*
 * Binds the module_house_activity_house_filter layout, whose root is a LinearLayout, to four typed
 * fields: a RecyclerView, a TitleBar and two TextViews. Both inflate overloads finish in bind,
 * which finds each child once. It either returns the filled binding or throws, naming the first
 * absent view. Callers keep the binding and use getRoot for the view to show.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityHouseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvHouseFilter;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvClearCondition;

  @NonNull
  public final TextView mTvConfirm;

  private ModuleHouseActivityHouseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRvHouseFilter, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvClearCondition, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mRvHouseFilter = mRvHouseFilter;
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
  public static ModuleHouseActivityHouseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, yielding a detached root with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityHouseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView call so it
    // happens exactly when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_house_activity_house_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityHouseFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Lookups run mRvHouseFilter, mTitleBar, mTvClearCondition, mTvConfirm. A missing
    // mTvClearCondition stops the scan there with id at R.id.mTvClearCondition, leaving mTvConfirm
    // unchecked.
    missingId: {
      id = R.id.mRvHouseFilter;
      RecyclerView mRvHouseFilter = rootView.findViewById(id);
      if (mRvHouseFilter == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvClearCondition;
      TextView mTvClearCondition = rootView.findViewById(id);
      if (mTvClearCondition == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new ModuleHouseActivityHouseFilterBinding((LinearLayout) rootView, mRvHouseFilter,
          mTitleBar, mTvClearCondition, mTvConfirm);
    }
    // The resource name of the id left by the block goes into the NullPointerException message, so
    // the failure names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
