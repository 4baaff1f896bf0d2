/*
 * Holds typed references to the views of the module_demand_pop_region_filter layout, so callers
 * reach them without their own lookups. Either inflate overload inflates that layout and passes
 * its root to bind. bind looks up each required child by id in a fixed order and builds an
 * instance only when every lookup succeeds; otherwise it throws NullPointerException naming the
 * first absent id. All references are final and set once by the private constructor, so bind is
 * the only way to obtain an instance.
 */
package com.dalvedor.module.biz.demand.databinding;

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

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandPopRegionFilterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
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

  private ModuleDemandPopRegionFilterBinding(@NonNull LinearLayout rootView,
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
  public static ModuleDemandPopRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandPopRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater build layout params from
    // parent without attaching, so bind always receives the layout's own root rather than parent.
    // With attachToParent true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.module_demand_pop_region_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandPopRegionFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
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

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ModuleDemandPopRegionFilterBinding((LinearLayout) rootView, frameLayout, mRvBlock,
          mRvDistrict, mTvLoadingPlate, mViewEmpty);
    }
    // Example: if mRvDistrict is absent, id still holds R.id.mRvDistrict, so the message ends with
    // that entry's name in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
