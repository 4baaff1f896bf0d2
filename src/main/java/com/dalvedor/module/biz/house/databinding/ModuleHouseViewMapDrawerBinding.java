/*
 * Wraps one inflated map drawer layout and gives typed, non-null access to its cards, title rows,
 * sort and arrow icons, community list and drawer text views. Both inflate overloads create the
 * layout and pass its root to bind. bind resolves every required view by resource id and builds
 * the object only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first id that was not found. The fields are final and set once in the private constructor,
 * so a binding never changes which views it points to.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

@SuppressWarnings("all")
public final class ModuleHouseViewMapDrawerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which getRoot returns; mParent refers to this same object,
   * because bind uses the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClCardInfo;

  @NonNull
  public final ConstraintLayout mClCommunityTitle;

  @NonNull
  public final ConstraintLayout mClVisualTitle;

  @NonNull
  public final ImageView mIvArrowTop;

  @NonNull
  public final ImageView mIvSort;

  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final RecyclerView mRvCommunity;

  @NonNull
  public final TextView mTvCardTip;

  @NonNull
  public final TextView mTvCardTitle;

  @NonNull
  public final TextView mTvDrawerArea;

  @NonNull
  public final TextView mTvDrawerMode;

  @NonNull
  public final TextView mTvDrawerMore;

  @NonNull
  public final TextView mTvDrawerPrice;

  @NonNull
  public final TextView mTvDrawerRegion;

  @NonNull
  public final TextView mTvDrawerRentPrice;

  @NonNull
  public final TextView mTvVisual;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * can be null.
   */
  private ModuleHouseViewMapDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClCardInfo, @NonNull ConstraintLayout mClCommunityTitle,
      @NonNull ConstraintLayout mClVisualTitle, @NonNull ImageView mIvArrowTop,
      @NonNull ImageView mIvSort, @NonNull ConstraintLayout mParent,
      @NonNull RecyclerView mRvCommunity, @NonNull TextView mTvCardTip,
      @NonNull TextView mTvCardTitle, @NonNull TextView mTvDrawerArea,
      @NonNull TextView mTvDrawerMode, @NonNull TextView mTvDrawerMore,
      @NonNull TextView mTvDrawerPrice, @NonNull TextView mTvDrawerRegion,
      @NonNull TextView mTvDrawerRentPrice, @NonNull TextView mTvVisual) {
    this.rootView = rootView;
    this.mClCardInfo = mClCardInfo;
    this.mClCommunityTitle = mClCommunityTitle;
    this.mClVisualTitle = mClVisualTitle;
    this.mIvArrowTop = mIvArrowTop;
    this.mIvSort = mIvSort;
    this.mParent = mParent;
    this.mRvCommunity = mRvCommunity;
    this.mTvCardTip = mTvCardTip;
    this.mTvCardTitle = mTvCardTitle;
    this.mTvDrawerArea = mTvDrawerArea;
    this.mTvDrawerMode = mTvDrawerMode;
    this.mTvDrawerMore = mTvDrawerMore;
    this.mTvDrawerPrice = mTvDrawerPrice;
    this.mTvDrawerRegion = mTvDrawerRegion;
    this.mTvDrawerRentPrice = mTvDrawerRentPrice;
    this.mTvVisual = mTvVisual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseViewMapDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseViewMapDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_view_map_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseViewMapDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break inside this labeled block skips the return and goes straight to the throw below.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.mClCardInfo;
      ConstraintLayout mClCardInfo = rootView.findViewById(id);
      if (mClCardInfo == null) {
        break missingId;
      }

      id = R.id.mClCommunityTitle;
      ConstraintLayout mClCommunityTitle = rootView.findViewById(id);
      if (mClCommunityTitle == null) {
        break missingId;
      }

      id = R.id.mClVisualTitle;
      ConstraintLayout mClVisualTitle = rootView.findViewById(id);
      if (mClVisualTitle == null) {
        break missingId;
      }

      id = R.id.mIvArrowTop;
      ImageView mIvArrowTop = rootView.findViewById(id);
      if (mIvArrowTop == null) {
        break missingId;
      }

      id = R.id.mIvSort;
      ImageView mIvSort = rootView.findViewById(id);
      if (mIvSort == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view message.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = R.id.mRvCommunity;
      RecyclerView mRvCommunity = rootView.findViewById(id);
      if (mRvCommunity == null) {
        break missingId;
      }

      id = R.id.mTvCardTip;
      TextView mTvCardTip = rootView.findViewById(id);
      if (mTvCardTip == null) {
        break missingId;
      }

      id = R.id.mTvCardTitle;
      TextView mTvCardTitle = rootView.findViewById(id);
      if (mTvCardTitle == null) {
        break missingId;
      }

      id = R.id.mTvDrawerArea;
      TextView mTvDrawerArea = rootView.findViewById(id);
      if (mTvDrawerArea == null) {
        break missingId;
      }

      id = R.id.mTvDrawerMode;
      TextView mTvDrawerMode = rootView.findViewById(id);
      if (mTvDrawerMode == null) {
        break missingId;
      }

      id = R.id.mTvDrawerMore;
      TextView mTvDrawerMore = rootView.findViewById(id);
      if (mTvDrawerMore == null) {
        break missingId;
      }

      id = R.id.mTvDrawerPrice;
      TextView mTvDrawerPrice = rootView.findViewById(id);
      if (mTvDrawerPrice == null) {
        break missingId;
      }

      id = R.id.mTvDrawerRegion;
      TextView mTvDrawerRegion = rootView.findViewById(id);
      if (mTvDrawerRegion == null) {
        break missingId;
      }

      id = R.id.mTvDrawerRentPrice;
      TextView mTvDrawerRentPrice = rootView.findViewById(id);
      if (mTvDrawerRentPrice == null) {
        break missingId;
      }

      id = R.id.mTvVisual;
      TextView mTvVisual = rootView.findViewById(id);
      if (mTvVisual == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views; the root is cast again to fill the
      // rootView field.
      return new ModuleHouseViewMapDrawerBinding((ConstraintLayout) rootView, mClCardInfo,
          mClCommunityTitle, mClVisualTitle, mIvArrowTop, mIvSort, mParent, mRvCommunity,
          mTvCardTip, mTvCardTitle, mTvDrawerArea, mTvDrawerMode, mTvDrawerMore, mTvDrawerPrice,
          mTvDrawerRegion, mTvDrawerRentPrice, mTvVisual);
    }
    // For example, if mIvSort is absent, id still holds R.id.mIvSort, and getResourceName returns
    // a string of the form package:id/mIvSort, which becomes the message text. If several views
    // are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
