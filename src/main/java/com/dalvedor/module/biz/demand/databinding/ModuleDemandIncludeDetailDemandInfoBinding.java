/*
 * Turns one inflated layout tree into a holder of typed references to its child views, so callers
 * reach each child through a final field instead of repeated lookups. Every instance is made by
 * bind. Both inflate overloads inflate the layout resource and pass the new root to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks up every required id in a
 * fixed order, stops at the first one that is absent and throws a NullPointerException naming it.
 * An instance therefore exists only when all forty-four child views were found and the root is a
 * ConstraintLayout.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tags.TagContainerLayout;
import com.dalvedor.module.biz.demand.R;

/**
 * Immutable once built: every field is final and is set once by the private constructor, which
 * only bind calls, so binding a new tree means calling bind or inflate again.
 */
public final class ModuleDemandIncludeDetailDemandInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this id up first, so a tree lacking it reports this id even if later ids are also
   * absent.
   */
  @NonNull
  public final LinearLayout llTag;

  /**
   * First of ten ConstraintLayout children; holding them with this static type lets callers use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  public final ConstraintLayout mClArea;

  @NonNull
  public final ConstraintLayout mClCheckInTime;

  @NonNull
  public final ConstraintLayout mClFloor;

  @NonNull
  public final ConstraintLayout mClLease;

  @NonNull
  public final ConstraintLayout mClPrice;

  @NonNull
  public final ConstraintLayout mClPriceUnit;

  @NonNull
  public final ConstraintLayout mClProperty;

  @NonNull
  public final ConstraintLayout mClRoom;

  @NonNull
  public final ConstraintLayout mClStatus;

  @NonNull
  public final ConstraintLayout mClType;

  /**
   * Bound as a plain RecyclerView with no adapter or layout manager set here, so the caller must
   * attach both before it can lay out any items.
   */
  @NonNull
  public final RecyclerView mRvIntentionCommunity;

  /**
   * bind neither reads nor writes the text of any TextView field, so their content is whatever the
   * layout declares until a caller sets it.
   */
  @NonNull
  public final TextView mTvArea;

  @NonNull
  public final TextView mTvCheckInTime;

  @NonNull
  public final TextView mTvDemandInfo;

  @NonNull
  public final TextView mTvFloor;

  @NonNull
  public final TextView mTvLease;

  @NonNull
  public final TextView mTvMatchHouse;

  @NonNull
  public final TextView mTvMore;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvPriceUnit;

  @NonNull
  public final TextView mTvProperty;

  @NonNull
  public final TextView mTvRemark;

  @NonNull
  public final TextView mTvRemarkMore;

  @NonNull
  public final TextView mTvRoom;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTitleArea;

  @NonNull
  public final TextView mTvTitleCheckInTime;

  @NonNull
  public final TextView mTvTitleFloor;

  @NonNull
  public final TextView mTvTitleIntention;

  @NonNull
  public final TextView mTvTitleLease;

  @NonNull
  public final TextView mTvTitleMore;

  @NonNull
  public final TextView mTvTitleNumber;

  @NonNull
  public final TextView mTvTitlePrice;

  @NonNull
  public final TextView mTvTitlePriceUnit;

  @NonNull
  public final TextView mTvTitleProperty;

  @NonNull
  public final TextView mTvTitleRemark;

  @NonNull
  public final TextView mTvTitleRoom;

  @NonNull
  public final TextView mTvTitleStatus;

  @NonNull
  public final TextView mTvTitleType;

  @NonNull
  public final TextView mTvType;

  /**
   * Declared as TagContainerLayout, so the view at this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TagContainerLayout tagsContainer;

  /**
   * Held as plain View, so any view class at this id is accepted, and callers get only base View
   * methods without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters follow
   * the field order and bind passes them positionally; most share the TextView type, so swapping
   * two of them would still compile but bind the wrong views.
   */
  private ModuleDemandIncludeDetailDemandInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTag, @NonNull ConstraintLayout mClArea,
      @NonNull ConstraintLayout mClCheckInTime, @NonNull ConstraintLayout mClFloor,
      @NonNull ConstraintLayout mClLease, @NonNull ConstraintLayout mClPrice,
      @NonNull ConstraintLayout mClPriceUnit, @NonNull ConstraintLayout mClProperty,
      @NonNull ConstraintLayout mClRoom, @NonNull ConstraintLayout mClStatus,
      @NonNull ConstraintLayout mClType, @NonNull RecyclerView mRvIntentionCommunity,
      @NonNull TextView mTvArea, @NonNull TextView mTvCheckInTime, @NonNull TextView mTvDemandInfo,
      @NonNull TextView mTvFloor, @NonNull TextView mTvLease, @NonNull TextView mTvMatchHouse,
      @NonNull TextView mTvMore, @NonNull TextView mTvNumber, @NonNull TextView mTvPrice,
      @NonNull TextView mTvPriceUnit, @NonNull TextView mTvProperty, @NonNull TextView mTvRemark,
      @NonNull TextView mTvRemarkMore, @NonNull TextView mTvRoom, @NonNull TextView mTvStatus,
      @NonNull TextView mTvTitleArea, @NonNull TextView mTvTitleCheckInTime,
      @NonNull TextView mTvTitleFloor, @NonNull TextView mTvTitleIntention,
      @NonNull TextView mTvTitleLease, @NonNull TextView mTvTitleMore,
      @NonNull TextView mTvTitleNumber, @NonNull TextView mTvTitlePrice,
      @NonNull TextView mTvTitlePriceUnit, @NonNull TextView mTvTitleProperty,
      @NonNull TextView mTvTitleRemark, @NonNull TextView mTvTitleRoom,
      @NonNull TextView mTvTitleStatus, @NonNull TextView mTvTitleType, @NonNull TextView mTvType,
      @NonNull TagContainerLayout tagsContainer, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.mClArea = mClArea;
    this.mClCheckInTime = mClCheckInTime;
    this.mClFloor = mClFloor;
    this.mClLease = mClLease;
    this.mClPrice = mClPrice;
    this.mClPriceUnit = mClPriceUnit;
    this.mClProperty = mClProperty;
    this.mClRoom = mClRoom;
    this.mClStatus = mClStatus;
    this.mClType = mClType;
    this.mRvIntentionCommunity = mRvIntentionCommunity;
    this.mTvArea = mTvArea;
    this.mTvCheckInTime = mTvCheckInTime;
    this.mTvDemandInfo = mTvDemandInfo;
    this.mTvFloor = mTvFloor;
    this.mTvLease = mTvLease;
    this.mTvMatchHouse = mTvMatchHouse;
    this.mTvMore = mTvMore;
    this.mTvNumber = mTvNumber;
    this.mTvPrice = mTvPrice;
    this.mTvPriceUnit = mTvPriceUnit;
    this.mTvProperty = mTvProperty;
    this.mTvRemark = mTvRemark;
    this.mTvRemarkMore = mTvRemarkMore;
    this.mTvRoom = mTvRoom;
    this.mTvStatus = mTvStatus;
    this.mTvTitleArea = mTvTitleArea;
    this.mTvTitleCheckInTime = mTvTitleCheckInTime;
    this.mTvTitleFloor = mTvTitleFloor;
    this.mTvTitleIntention = mTvTitleIntention;
    this.mTvTitleLease = mTvTitleLease;
    this.mTvTitleMore = mTvTitleMore;
    this.mTvTitleNumber = mTvTitleNumber;
    this.mTvTitlePrice = mTvTitlePrice;
    this.mTvTitlePriceUnit = mTvTitlePriceUnit;
    this.mTvTitleProperty = mTvTitleProperty;
    this.mTvTitleRemark = mTvTitleRemark;
    this.mTvTitleRoom = mTvTitleRoom;
    this.mTvTitleStatus = mTvTitleStatus;
    this.mTvTitleType = mTvTitleType;
    this.mTvType = mTvType;
    this.tagsContainer = tagsContainer;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped. The view is not attached anywhere, and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static ModuleDemandIncludeDetailDemandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params that suit it, always with
   * attach false, then adds the root by hand when attachToParent is set. attachToParent true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ModuleDemandIncludeDetailDemandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_include_detail_demand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as bind's exception, and when attachToParent was true the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Stores each id in id before its lookup, so when a lookup returns null the code after the block
   * knows exactly which id failed. findViewById searches rootView itself and all its descendants,
   * so a view nested anywhere in the tree satisfies the check.
   */
  @NonNull
  public static ModuleDemandIncludeDetailDemandInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every path that finishes this block returns, so the code after it runs only when a break
    // leaves the block on a missing view.
    missingId: {
      id = R.id.llTag;
      // The generic findViewById result is cast to the declared local type, so a view of the wrong
      // class at this id throws ClassCastException here instead of reaching the null check.
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.mClArea;
      ConstraintLayout mClArea = rootView.findViewById(id);
      if (mClArea == null) {
        break missingId;
      }

      id = R.id.mClCheckInTime;
      ConstraintLayout mClCheckInTime = rootView.findViewById(id);
      if (mClCheckInTime == null) {
        break missingId;
      }

      id = R.id.mClFloor;
      ConstraintLayout mClFloor = rootView.findViewById(id);
      if (mClFloor == null) {
        break missingId;
      }

      id = R.id.mClLease;
      ConstraintLayout mClLease = rootView.findViewById(id);
      if (mClLease == null) {
        break missingId;
      }

      id = R.id.mClPrice;
      ConstraintLayout mClPrice = rootView.findViewById(id);
      if (mClPrice == null) {
        break missingId;
      }

      id = R.id.mClPriceUnit;
      ConstraintLayout mClPriceUnit = rootView.findViewById(id);
      if (mClPriceUnit == null) {
        break missingId;
      }

      id = R.id.mClProperty;
      ConstraintLayout mClProperty = rootView.findViewById(id);
      if (mClProperty == null) {
        break missingId;
      }

      id = R.id.mClRoom;
      ConstraintLayout mClRoom = rootView.findViewById(id);
      if (mClRoom == null) {
        break missingId;
      }

      id = R.id.mClStatus;
      ConstraintLayout mClStatus = rootView.findViewById(id);
      if (mClStatus == null) {
        break missingId;
      }

      id = R.id.mClType;
      ConstraintLayout mClType = rootView.findViewById(id);
      if (mClType == null) {
        break missingId;
      }

      id = R.id.mRvIntentionCommunity;
      RecyclerView mRvIntentionCommunity = rootView.findViewById(id);
      if (mRvIntentionCommunity == null) {
        break missingId;
      }

      id = R.id.mTvArea;
      TextView mTvArea = rootView.findViewById(id);
      if (mTvArea == null) {
        break missingId;
      }

      id = R.id.mTvCheckInTime;
      TextView mTvCheckInTime = rootView.findViewById(id);
      if (mTvCheckInTime == null) {
        break missingId;
      }

      id = R.id.mTvDemandInfo;
      TextView mTvDemandInfo = rootView.findViewById(id);
      if (mTvDemandInfo == null) {
        break missingId;
      }

      id = R.id.mTvFloor;
      TextView mTvFloor = rootView.findViewById(id);
      if (mTvFloor == null) {
        break missingId;
      }

      id = R.id.mTvLease;
      TextView mTvLease = rootView.findViewById(id);
      if (mTvLease == null) {
        break missingId;
      }

      id = R.id.mTvMatchHouse;
      TextView mTvMatchHouse = rootView.findViewById(id);
      if (mTvMatchHouse == null) {
        break missingId;
      }

      id = R.id.mTvMore;
      TextView mTvMore = rootView.findViewById(id);
      if (mTvMore == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      TextView mTvNumber = rootView.findViewById(id);
      if (mTvNumber == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = rootView.findViewById(id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvPriceUnit;
      TextView mTvPriceUnit = rootView.findViewById(id);
      if (mTvPriceUnit == null) {
        break missingId;
      }

      id = R.id.mTvProperty;
      TextView mTvProperty = rootView.findViewById(id);
      if (mTvProperty == null) {
        break missingId;
      }

      id = R.id.mTvRemark;
      TextView mTvRemark = rootView.findViewById(id);
      if (mTvRemark == null) {
        break missingId;
      }

      id = R.id.mTvRemarkMore;
      TextView mTvRemarkMore = rootView.findViewById(id);
      if (mTvRemarkMore == null) {
        break missingId;
      }

      id = R.id.mTvRoom;
      TextView mTvRoom = rootView.findViewById(id);
      if (mTvRoom == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = rootView.findViewById(id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTitleArea;
      TextView mTvTitleArea = rootView.findViewById(id);
      if (mTvTitleArea == null) {
        break missingId;
      }

      id = R.id.mTvTitleCheckInTime;
      TextView mTvTitleCheckInTime = rootView.findViewById(id);
      if (mTvTitleCheckInTime == null) {
        break missingId;
      }

      id = R.id.mTvTitleFloor;
      TextView mTvTitleFloor = rootView.findViewById(id);
      if (mTvTitleFloor == null) {
        break missingId;
      }

      id = R.id.mTvTitleIntention;
      TextView mTvTitleIntention = rootView.findViewById(id);
      if (mTvTitleIntention == null) {
        break missingId;
      }

      id = R.id.mTvTitleLease;
      TextView mTvTitleLease = rootView.findViewById(id);
      if (mTvTitleLease == null) {
        break missingId;
      }

      id = R.id.mTvTitleMore;
      TextView mTvTitleMore = rootView.findViewById(id);
      if (mTvTitleMore == null) {
        break missingId;
      }

      id = R.id.mTvTitleNumber;
      TextView mTvTitleNumber = rootView.findViewById(id);
      if (mTvTitleNumber == null) {
        break missingId;
      }

      id = R.id.mTvTitlePrice;
      TextView mTvTitlePrice = rootView.findViewById(id);
      if (mTvTitlePrice == null) {
        break missingId;
      }

      id = R.id.mTvTitlePriceUnit;
      TextView mTvTitlePriceUnit = rootView.findViewById(id);
      if (mTvTitlePriceUnit == null) {
        break missingId;
      }

      id = R.id.mTvTitleProperty;
      TextView mTvTitleProperty = rootView.findViewById(id);
      if (mTvTitleProperty == null) {
        break missingId;
      }

      id = R.id.mTvTitleRemark;
      TextView mTvTitleRemark = rootView.findViewById(id);
      if (mTvTitleRemark == null) {
        break missingId;
      }

      id = R.id.mTvTitleRoom;
      TextView mTvTitleRoom = rootView.findViewById(id);
      if (mTvTitleRoom == null) {
        break missingId;
      }

      id = R.id.mTvTitleStatus;
      TextView mTvTitleStatus = rootView.findViewById(id);
      if (mTvTitleStatus == null) {
        break missingId;
      }

      id = R.id.mTvTitleType;
      TextView mTvTitleType = rootView.findViewById(id);
      if (mTvTitleType == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = rootView.findViewById(id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagContainerLayout tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root class throws
      // ClassCastException even after every child was found.
      return new ModuleDemandIncludeDetailDemandInfoBinding((ConstraintLayout) rootView, llTag,
          mClArea, mClCheckInTime, mClFloor, mClLease, mClPrice, mClPriceUnit, mClProperty, mClRoom,
          mClStatus, mClType, mRvIntentionCommunity, mTvArea, mTvCheckInTime, mTvDemandInfo,
          mTvFloor, mTvLease, mTvMatchHouse, mTvMore, mTvNumber, mTvPrice, mTvPriceUnit, mTvProperty,
          mTvRemark, mTvRemarkMore, mTvRoom, mTvStatus, mTvTitleArea, mTvTitleCheckInTime,
          mTvTitleFloor, mTvTitleIntention, mTvTitleLease, mTvTitleMore, mTvTitleNumber,
          mTvTitlePrice, mTvTitlePriceUnit, mTvTitleProperty, mTvTitleRemark, mTvTitleRoom,
          mTvTitleStatus, mTvTitleType, mTvType, tagsContainer, viewDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If mTvRemark
    // were the first lookup to fail, the message would end in id/mTvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // With several ids missing, only the first in lookup order is reported; fixing it and retrying
    // may then report the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
