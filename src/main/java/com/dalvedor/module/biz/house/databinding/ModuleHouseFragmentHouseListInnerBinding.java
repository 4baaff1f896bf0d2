/*
 * Binds the module_house_fragment_house_list_inner layout to its ConstraintLayout root and five
 * descendant views. These are a clear-filter FrameLayout, a loading ImageView, a submit TextView,
 * a HouseFilterLayout and a RecyclerView. inflate loads the layout and passes its root to bind.
 * bind looks up the five views by id in a fixed order and stops at the first miss with a
 * NullPointerException naming it. Only a full set of lookups reaches the private constructor, so
 * no field of an instance is ever null.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.filter.widget.HouseFilterLayout;

public final class ModuleHouseFragmentHouseListInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClearFilterParam;

  @NonNull
  public final ImageView ivInnerFragmentLoadingImage;

  @NonNull
  public final TextView mBtSubmit;

  @NonNull
  public final HouseFilterLayout mHouseFilterLayout;

  @NonNull
  public final RecyclerView rvHouseList;

  /**
   * Reachable only from bind, and only once every lookup has succeeded.
   */
  private ModuleHouseFragmentHouseListInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClearFilterParam, @NonNull ImageView ivInnerFragmentLoadingImage,
      @NonNull TextView mBtSubmit, @NonNull HouseFilterLayout mHouseFilterLayout,
      @NonNull RecyclerView rvHouseList) {
    this.rootView = rootView;
    this.flClearFilterParam = flClearFilterParam;
    this.ivInnerFragmentLoadingImage = ivInnerFragmentLoadingImage;
    this.mBtSubmit = mBtSubmit;
    this.mHouseFilterLayout = mHouseFilterLayout;
    this.rvHouseList = rvHouseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseFragmentHouseListInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no layout params until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseFragmentHouseListInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes layout params.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_house_fragment_house_list_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseFragmentHouseListInnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of lookups below decides which id is reported when several are missing:
      // fl_clear_filter_param is checked first and rv_house_list last.
      id = R.id.fl_clear_filter_param;
      FrameLayout flClearFilterParam = rootView.findViewById(id);
      if (flClearFilterParam == null) {
        break missingId;
      }

      id = R.id.iv_inner_fragment_loading_image;
      ImageView ivInnerFragmentLoadingImage = rootView.findViewById(id);
      if (ivInnerFragmentLoadingImage == null) {
        break missingId;
      }

      id = R.id.mBtSubmit;
      TextView mBtSubmit = rootView.findViewById(id);
      if (mBtSubmit == null) {
        break missingId;
      }

      id = R.id.mHouseFilterLayout;
      // A view found under this id that is not a HouseFilterLayout throws ClassCastException at
      // this assignment, not the missing-view error.
      HouseFilterLayout mHouseFilterLayout = rootView.findViewById(id);
      if (mHouseFilterLayout == null) {
        break missingId;
      }

      id = R.id.rv_house_list;
      RecyclerView rvHouseList = rootView.findViewById(id);
      if (rvHouseList == null) {
        break missingId;
      }

      // Cast only after all lookups, so a root of another class throws ClassCastException even
      // when every child is present.
      return new ModuleHouseFragmentHouseListInnerBinding((ConstraintLayout) rootView,
          flClearFilterParam, ivInnerFragmentLoadingImage, mBtSubmit, mHouseFilterLayout,
          rvHouseList);
    }
    // Turns the int id of the first missing view into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
