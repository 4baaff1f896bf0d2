/*
 * Holds typed references to the views of the activity_vip_growth layout, which has two
 * RecyclerViews, a VipGrowthSystemBar and several text views under a LinearLayout root. Both
 * inflate overloads inflate that layout and pass the root to bind. bind looks up the eleven
 * children by id in declaration order and builds the holder only when all are found. Every public
 * field is final and non-null once an instance exists, since only bind reaches the private
 * constructor.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.vip.widget.VipGrowthSystemBar;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityVipGrowthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvRule;

  @NonNull
  public final TextView mTvSpecial;

  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvCertifyStatus;

  @NonNull
  public final TextView tvGrowthDifference;

  @NonNull
  public final TextView tvGrowthValue;

  @NonNull
  public final ShapeTextView tvVipOpen;

  /**
   * Typed as plain View, so any class at R.id.view2 satisfies bind; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * The generic findViewById casts on assignment, so a view with this id of another class fails
   * with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final VipGrowthSystemBar vipGrowthSystemBar;

  private ActivityVipGrowthBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvRule,
      @NonNull TextView mTvSpecial, @NonNull RecyclerView rvRule, @NonNull RecyclerView rvSpecial,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCertifyStatus,
      @NonNull TextView tvGrowthDifference, @NonNull TextView tvGrowthValue,
      @NonNull ShapeTextView tvVipOpen, @NonNull View view2,
      @NonNull VipGrowthSystemBar vipGrowthSystemBar) {
    this.rootView = rootView;
    this.mTvRule = mTvRule;
    this.mTvSpecial = mTvSpecial;
    this.rvRule = rvRule;
    this.rvSpecial = rvSpecial;
    this.titleBar = titleBar;
    this.tvCertifyStatus = tvCertifyStatus;
    this.tvGrowthDifference = tvGrowthDifference;
    this.tvGrowthValue = tvGrowthValue;
    this.tvVipOpen = tvVipOpen;
    this.view2 = view2;
    this.vipGrowthSystemBar = vipGrowthSystemBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and nothing attached, so the root's layout parameters are not
   * applied against a container.
   */
  @NonNull
  public static ActivityVipGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the next step attaches only when asked and needs a non-null
    // parent there.
    View root = inflater.inflate(R.layout.activity_vip_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipGrowthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported: if both rvSpecial and tvVipOpen are absent, the
    // break fires at rvSpecial, the fourth lookup, and tvVipOpen is never checked.
    missingId: {
      id = R.id.mTvRule;
      TextView mTvRule = rootView.findViewById(id);
      if (mTvRule == null) {
        break missingId;
      }

      id = R.id.mTvSpecial;
      TextView mTvSpecial = rootView.findViewById(id);
      if (mTvSpecial == null) {
        break missingId;
      }

      id = R.id.rvRule;
      RecyclerView rvRule = rootView.findViewById(id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.rvSpecial;
      RecyclerView rvSpecial = rootView.findViewById(id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCertifyStatus;
      ShapeTextView tvCertifyStatus = rootView.findViewById(id);
      if (tvCertifyStatus == null) {
        break missingId;
      }

      id = R.id.tvGrowthDifference;
      TextView tvGrowthDifference = rootView.findViewById(id);
      if (tvGrowthDifference == null) {
        break missingId;
      }

      id = R.id.tvGrowthValue;
      TextView tvGrowthValue = rootView.findViewById(id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      id = R.id.tvVipOpen;
      ShapeTextView tvVipOpen = rootView.findViewById(id);
      if (tvVipOpen == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vipGrowthSystemBar;
      VipGrowthSystemBar vipGrowthSystemBar = rootView.findViewById(id);
      if (vipGrowthSystemBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has passed.
      return new ActivityVipGrowthBinding((LinearLayout) rootView, mTvRule, mTvSpecial, rvRule,
          rvSpecial, titleBar, tvCertifyStatus, tvGrowthDifference, tvGrowthValue, tvVipOpen, view2,
          vipGrowthSystemBar);
    }
    // id still holds the failed lookup; the NullPointerException carries its package-qualified
    // name and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
