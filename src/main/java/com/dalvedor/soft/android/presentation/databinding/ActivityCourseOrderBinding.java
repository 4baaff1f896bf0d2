/*
 * Holds typed references to the views of the activity_course_order layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or hands an already inflated tree straight to bind.
 * bind looks up each of the twenty-four child views by ID in a fixed order. It then passes them,
 * with the root cast to ConstraintLayout, to the private constructor. The first ID that is not
 * found aborts the whole bind with a NullPointerException naming it, and the instance keeps no
 * other state.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityCourseOrderBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot; bind casts
   * the view it was given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is one child view found by bind; because bind throws instead of
   * passing null, every field of a constructed instance refers to a real view in the tree under
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivSelectedAlbum;

  @NonNull
  public final ImageView ivSelectedCoins;

  @NonNull
  public final ImageView ivSelectedSingle;

  @NonNull
  public final ConstraintLayout llCover;

  @NonNull
  public final LinearLayout llHouseCoins;

  @NonNull
  public final LinearLayout llOrderAlbum;

  @NonNull
  public final LinearLayout llOrderSingle;

  @NonNull
  public final ImageView mIvSelectCoupons;

  @NonNull
  public final LinearLayout mLlCoupons;

  @NonNull
  public final TextView mTvCouponsCount;

  @NonNull
  public final TextView tvAlbumAmount;

  @NonNull
  public final TextView tvAlbumTag;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvSingleAmount;

  @NonNull
  public final TextView tvSubmitOrder;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it stores each
   * reference without checks; the parameters are positional, and many share a type, so their order
   * must match the argument order in bind's return.
   */
  private ActivityCourseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivCourseCover,
      @NonNull ImageView ivSelectedAlbum, @NonNull ImageView ivSelectedCoins,
      @NonNull ImageView ivSelectedSingle, @NonNull ConstraintLayout llCover,
      @NonNull LinearLayout llHouseCoins, @NonNull LinearLayout llOrderAlbum,
      @NonNull LinearLayout llOrderSingle, @NonNull ImageView mIvSelectCoupons,
      @NonNull LinearLayout mLlCoupons, @NonNull TextView mTvCouponsCount,
      @NonNull TextView tvAlbumAmount, @NonNull TextView tvAlbumTag,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvAllAmount, @NonNull TextView tvClose,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvMyCoins, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderType, @NonNull TextView tvSingleAmount,
      @NonNull TextView tvSubmitOrder) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivCourseCover = ivCourseCover;
    this.ivSelectedAlbum = ivSelectedAlbum;
    this.ivSelectedCoins = ivSelectedCoins;
    this.ivSelectedSingle = ivSelectedSingle;
    this.llCover = llCover;
    this.llHouseCoins = llHouseCoins;
    this.llOrderAlbum = llOrderAlbum;
    this.llOrderSingle = llOrderSingle;
    this.mIvSelectCoupons = mIvSelectCoupons;
    this.mLlCoupons = mLlCoupons;
    this.mTvCouponsCount = mTvCouponsCount;
    this.tvAlbumAmount = tvAlbumAmount;
    this.tvAlbumTag = tvAlbumTag;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvAllAmount = tvAllAmount;
    this.tvClose = tvClose;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMyCoins = tvMyCoins;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderType = tvOrderType;
    this.tvSingleAmount = tvSingleAmount;
    this.tvSubmitOrder = tvSubmitOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views and views bound later are resolved
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // A break out of this labelled block jumps past the return to the error path below, so the
    // constructor never receives a null view.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      // IDs here come from more than one generated R class; findViewById matches only the integer
      // value, so each must be the ID actually assigned to that view in the inflated layout.
      id = com.dalvedor.module.biz.demand.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivCourseCover;
      ImageView ivCourseCover = rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivSelectedAlbum;
      ImageView ivSelectedAlbum = rootView.findViewById(id);
      if (ivSelectedAlbum == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivSelectedCoins;
      ImageView ivSelectedCoins = rootView.findViewById(id);
      if (ivSelectedCoins == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivSelectedSingle;
      ImageView ivSelectedSingle = rootView.findViewById(id);
      if (ivSelectedSingle == null) {
        break missingId;
      }

      id = R.id.llCover;
      ConstraintLayout llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llHouseCoins;
      LinearLayout llHouseCoins = rootView.findViewById(id);
      if (llHouseCoins == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llOrderAlbum;
      LinearLayout llOrderAlbum = rootView.findViewById(id);
      if (llOrderAlbum == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llOrderSingle;
      LinearLayout llOrderSingle = rootView.findViewById(id);
      if (llOrderSingle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mIvSelectCoupons;
      ImageView mIvSelectCoupons = rootView.findViewById(id);
      if (mIvSelectCoupons == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mLlCoupons;
      LinearLayout mLlCoupons = rootView.findViewById(id);
      if (mLlCoupons == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvCouponsCount;
      TextView mTvCouponsCount = rootView.findViewById(id);
      if (mTvCouponsCount == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvAlbumAmount;
      TextView tvAlbumAmount = rootView.findViewById(id);
      if (tvAlbumAmount == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvAlbumTag;
      TextView tvAlbumTag = rootView.findViewById(id);
      if (tvAlbumTag == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = rootView.findViewById(id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvAllAmount;
      TextView tvAllAmount = rootView.findViewById(id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCourseTitle;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvMyCoins;
      TextView tvMyCoins = rootView.findViewById(id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSingleAmount;
      TextView tvSingleAmount = rootView.findViewById(id);
      if (tvSingleAmount == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSubmitOrder;
      TextView tvSubmitOrder = rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root is cast rather than looked
      // up because it is the view bind was given.
      return new ActivityCourseOrderBinding((ConstraintLayout) rootView, clTop, ivBack,
          ivCourseCover, ivSelectedAlbum, ivSelectedCoins, ivSelectedSingle, llCover, llHouseCoins,
          llOrderAlbum, llOrderSingle, mIvSelectCoupons, mLlCoupons, mTvCouponsCount, tvAlbumAmount,
          tvAlbumTag, tvAlbumTitle, tvAllAmount, tvClose, tvCourseTitle, tvMyCoins, tvOrderPrice,
          tvOrderType, tvSingleAmount, tvSubmitOrder);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the message,
    // and it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which matches the @NonNull contract on
    // the fields, and the caller never receives a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
