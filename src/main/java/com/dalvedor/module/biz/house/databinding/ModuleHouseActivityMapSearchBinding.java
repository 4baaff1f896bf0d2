/*
 * Binds the views of the module_house_activity_map_search layout, including a MapView, a TabLayout
 * and a HouseFilterLayout, to final public fields under a ConstraintLayout root. Either inflate
 * overload inflates the layout and hands the root to bind. bind checks eight IDs in a fixed order
 * and constructs the binding only if each one resolves; otherwise it throws a NullPointerException
 * that names the first missing resource.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.filter.widget.HouseFilterLayout;
import com.dalvedor.module.biz.house.map.MapDrawerView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityMapSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HouseFilterLayout mHouseFilterLayout;

  public final ImageView mIvLocation;

  public final ImageView mIvMapList;

  public final MapDrawerView mMapDrawer;

  public final MapView mMapView;

  public final TabLayout mTabLayout;

  public final TitleBar mTitleBar;

  public final TextView mTvHouseCount;

  private ModuleHouseActivityMapSearchBinding(ConstraintLayout rootView,
      HouseFilterLayout mHouseFilterLayout, ImageView mIvLocation, ImageView mIvMapList,
      MapDrawerView mMapDrawer, MapView mMapView, TabLayout mTabLayout, TitleBar mTitleBar,
      TextView mTvHouseCount) {
    this.rootView = rootView;
    this.mHouseFilterLayout = mHouseFilterLayout;
    this.mIvLocation = mIvLocation;
    this.mIvMapList = mIvMapList;
    this.mMapDrawer = mMapDrawer;
    this.mMapView = mMapView;
    this.mTabLayout = mTabLayout;
    this.mTitleBar = mTitleBar;
    this.mTvHouseCount = mTvHouseCount;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModuleHouseActivityMapSearchBinding inflate(LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ModuleHouseActivityMapSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than parent.
    // Attaching, if asked for, happens just after.
    View root = inflater.inflate(R.layout.module_house_activity_map_search, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleHouseActivityMapSearchBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break lands after this block with id set to the lookup that failed. A layout missing
    // only mMapView reports mMapView, and mTabLayout and the rest are never searched.
    missingId: {
      id = R.id.mHouseFilterLayout;
      HouseFilterLayout mHouseFilterLayout = rootView.findViewById(id);
      if (mHouseFilterLayout == null) {
        break missingId;
      }

      id = R.id.mIvLocation;
      ImageView mIvLocation = rootView.findViewById(id);
      if (mIvLocation == null) {
        break missingId;
      }

      id = R.id.mIvMapList;
      ImageView mIvMapList = rootView.findViewById(id);
      if (mIvMapList == null) {
        break missingId;
      }

      id = R.id.mMapDrawer;
      MapDrawerView mMapDrawer = rootView.findViewById(id);
      if (mMapDrawer == null) {
        break missingId;
      }

      id = R.id.mMapView;
      // findViewById assigns the match to MapView through an unchecked generic cast. A view of
      // another class under this ID therefore throws ClassCastException rather than breaking out.
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvHouseCount;
      TextView mTvHouseCount = rootView.findViewById(id);
      if (mTvHouseCount == null) {
        break missingId;
      }

      // All eight views are non-null here; only the root cast can still fail.
      return new ModuleHouseActivityMapSearchBinding((ConstraintLayout) rootView, mHouseFilterLayout,
          mIvLocation, mIvMapList, mMapDrawer, mMapView, mTabLayout, mTitleBar, mTvHouseCount);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
