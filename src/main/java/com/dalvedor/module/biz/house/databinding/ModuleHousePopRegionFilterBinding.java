/*
 * Binds the module_house_pop_region_filter layout, a LinearLayout root with a FrameLayout, two
 * RecyclerViews, a TextView and a plain View, to public final fields. The inflate overloads
 * produce the root and pass it to bind, which looks up the five ids and returns an instance only
 * when all are found. It binds the same ids and view types that
 * ModuleHouseMultiRegionFilterBinding binds, without that binding's mTvClearCondition and
 * mTvConfirm.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHousePopRegionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView mRvBlock;

  @NonNull
  public final RecyclerView mRvDistrict;

  @NonNull
  public final TextView mTvLoadingPlate;

  @NonNull
  public final View mViewEmpty;

  private ModuleHousePopRegionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView mRvBlock,
      @NonNull RecyclerView mRvDistrict, @NonNull TextView mTvLoadingPlate,
      @NonNull View mViewEmpty) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mRvBlock = mRvBlock;
    this.mRvDistrict = mRvDistrict;
    this.mTvLoadingPlate = mTvLoadingPlate;
    this.mViewEmpty = mViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHousePopRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no layout params from its XML until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHousePopRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_pop_region_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHousePopRegionFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the order frameLayout, mRvBlock, mRvDistrict, mTvLoadingPlate, mViewEmpty. If
    // mRvBlock and mViewEmpty are both absent, the exception names only mRvBlock.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mRvBlock;
      RecyclerView mRvBlock = rootView.findViewById(id);
      if (mRvBlock == null) {
        break missingId;
      }

      id = R.id.mRvDistrict;
      RecyclerView mRvDistrict = rootView.findViewById(id);
      if (mRvDistrict == null) {
        break missingId;
      }

      id = R.id.mTvLoadingPlate;
      TextView mTvLoadingPlate = rootView.findViewById(id);
      if (mTvLoadingPlate == null) {
        break missingId;
      }

      id = R.id.mViewEmpty;
      View mViewEmpty = rootView.findViewById(id);
      if (mViewEmpty == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what lets the constructor
      // take every view as non-null. The root cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ModuleHousePopRegionFilterBinding((LinearLayout) rootView, frameLayout, mRvBlock,
          mRvDistrict, mTvLoadingPlate, mViewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
