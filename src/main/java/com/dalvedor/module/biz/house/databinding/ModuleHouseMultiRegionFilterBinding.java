/*
 * Binds the module_house_multi_region_filter layout, a LinearLayout root holding a FrameLayout,
 * two RecyclerViews, three TextViews and a plain View, to public final fields. Inflation goes
 * through inflate, which delegates to bind. bind resolves the seven ids in a fixed order and
 * either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id it could not find. The binding keeps no state beyond these references, and
 * getRoot returns the same LinearLayout that bind received.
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

public final class ModuleHouseMultiRegionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView mRvBlock;

  @NonNull
  public final RecyclerView mRvDistrict;

  @NonNull
  public final TextView mTvClearCondition;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvLoadingPlate;

  @NonNull
  public final View mViewEmpty;

  private ModuleHouseMultiRegionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView mRvBlock,
      @NonNull RecyclerView mRvDistrict, @NonNull TextView mTvClearCondition,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvLoadingPlate, @NonNull View mViewEmpty) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mRvBlock = mRvBlock;
    this.mRvDistrict = mRvDistrict;
    this.mTvClearCondition = mTvClearCondition;
    this.mTvConfirm = mTvConfirm;
    this.mTvLoadingPlate = mTvLoadingPlate;
    this.mViewEmpty = mViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseMultiRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached root; adding it to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseMultiRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_multi_region_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseMultiRegionFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches rootView and its descendants, so an id matched by more than one view
    // yields whichever one the search reaches first.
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

      id = R.id.mTvLoadingPlate;
      TextView mTvLoadingPlate = rootView.findViewById(id);
      if (mTvLoadingPlate == null) {
        break missingId;
      }

      id = R.id.mViewEmpty;
      // mViewEmpty is typed as plain View, so a view of any class with this id is accepted without
      // a cast failure.
      View mViewEmpty = rootView.findViewById(id);
      if (mViewEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another type fails with
      // ClassCastException only after all seven lookups succeed.
      return new ModuleHouseMultiRegionFilterBinding((LinearLayout) rootView, frameLayout, mRvBlock,
          mRvDistrict, mTvClearCondition, mTvConfirm, mTvLoadingPlate, mViewEmpty);
    }
    // Reached only through break, with id still holding the value set just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
