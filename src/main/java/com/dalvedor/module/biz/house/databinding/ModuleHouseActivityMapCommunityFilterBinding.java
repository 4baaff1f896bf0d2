/*
 * Binds four child views of the module_house_activity_map_community_filter layout, under a
 * ConstraintLayout root, to final public fields. inflate produces the root and delegates to bind.
 * bind looks each ID up once and throws a NullPointerException naming the first absent one instead
 * of returning a partial binding.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.filter.widget.HouseFilterLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityMapCommunityFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout mClClearQuery;

  public final HouseFilterLayout mHouseFilterLayout;

  public final RecyclerView mRvCommunity;

  public final TitleBar mTitleBar;

  private ModuleHouseActivityMapCommunityFilterBinding(ConstraintLayout rootView,
      ConstraintLayout mClClearQuery, HouseFilterLayout mHouseFilterLayout,
      RecyclerView mRvCommunity, TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mClClearQuery = mClClearQuery;
    this.mHouseFilterLayout = mHouseFilterLayout;
    this.mRvCommunity = mRvCommunity;
    this.mTitleBar = mTitleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModuleHouseActivityMapCommunityFilterBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ModuleHouseActivityMapCommunityFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout's root, which bind needs. A non-null
    // parent still supplies layout params, while attachToParent with a null parent makes the
    // addView call below throw.
    View root = inflater.inflate(R.layout.module_house_activity_map_community_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleHouseActivityMapCommunityFilterBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If mClClearQuery and mHouseFilterLayout are found but mRvCommunity is not, the break leaves
    // id at R.id.mRvCommunity and mTitleBar is never searched.
    missingId: {
      id = R.id.mClClearQuery;
      ConstraintLayout mClClearQuery = rootView.findViewById(id);
      if (mClClearQuery == null) {
        break missingId;
      }

      id = R.id.mHouseFilterLayout;
      HouseFilterLayout mHouseFilterLayout = rootView.findViewById(id);
      if (mHouseFilterLayout == null) {
        break missingId;
      }

      id = R.id.mRvCommunity;
      RecyclerView mRvCommunity = rootView.findViewById(id);
      if (mRvCommunity == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with ClassCastException.
      return new ModuleHouseActivityMapCommunityFilterBinding((ConstraintLayout) rootView,
          mClClearQuery, mHouseFilterLayout, mRvCommunity, mTitleBar);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
