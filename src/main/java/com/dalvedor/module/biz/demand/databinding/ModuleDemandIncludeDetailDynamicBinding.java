/*
 * Holds typed references to the sixteen child views of one inflated layout whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each id in a fixed order and throws a NullPointerException naming the first absent one,
 * so a binding never holds a null field. Apart from those lookups, nothing here reads or changes
 * the views.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;

/**
 * Instances come only from bind through the private constructor, and every reference is final, so
 * binding a new tree means calling bind or inflate again.
 */
public final class ModuleDemandIncludeDetailDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as SimpleTabLayout, so the view at this id must be that class or a subclass; a
   * different class fails bind's assignment with ClassCastException.
   */
  @NonNull
  public final SimpleTabLayout mSimpleTabLayout;

  @NonNull
  public final TextView mTvCumulativeFollow;

  @NonNull
  public final TextView mTvCumulativeFollowTitle;

  @NonNull
  public final TextView mTvCumulativeLed;

  @NonNull
  public final TextView mTvCumulativeLedTitle;

  @NonNull
  public final TextView mTvDynamic;

  @NonNull
  public final TextView mTvWeekFollow;

  @NonNull
  public final TextView mTvWeekFollowTitle;

  @NonNull
  public final TextView mTvWeekLed;

  @NonNull
  public final TextView mTvWeekLedTitle;

  @NonNull
  public final RelativeLayout rlVisitEmpty;

  /**
   * No adapter or layout manager is set here, so the caller must supply both before the list can
   * lay out items.
   */
  @NonNull
  public final RecyclerView rvTrackingList;

  @NonNull
  public final TextView tvAddVisit;

  @NonNull
  public final TextView tvVisitMore;

  /**
   * Parameter order mirrors the field order, and bind passes the found views positionally. Most
   * parameters are TextView, so a swapped pair would compile and bind the wrong views.
   */
  private ModuleDemandIncludeDetailDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llContainer,
      @NonNull SimpleTabLayout mSimpleTabLayout, @NonNull TextView mTvCumulativeFollow,
      @NonNull TextView mTvCumulativeFollowTitle, @NonNull TextView mTvCumulativeLed,
      @NonNull TextView mTvCumulativeLedTitle, @NonNull TextView mTvDynamic,
      @NonNull TextView mTvWeekFollow, @NonNull TextView mTvWeekFollowTitle,
      @NonNull TextView mTvWeekLed, @NonNull TextView mTvWeekLedTitle,
      @NonNull RelativeLayout rlVisitEmpty, @NonNull RecyclerView rvTrackingList,
      @NonNull TextView tvAddVisit, @NonNull TextView tvVisitMore) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llContainer = llContainer;
    this.mSimpleTabLayout = mSimpleTabLayout;
    this.mTvCumulativeFollow = mTvCumulativeFollow;
    this.mTvCumulativeFollowTitle = mTvCumulativeFollowTitle;
    this.mTvCumulativeLed = mTvCumulativeLed;
    this.mTvCumulativeLedTitle = mTvCumulativeLedTitle;
    this.mTvDynamic = mTvDynamic;
    this.mTvWeekFollow = mTvWeekFollow;
    this.mTvWeekFollowTitle = mTvWeekFollowTitle;
    this.mTvWeekLed = mTvWeekLed;
    this.mTvWeekLedTitle = mTvWeekLedTitle;
    this.rlVisitEmpty = rlVisitEmpty;
    this.rvTrackingList = rvTrackingList;
    this.tvAddVisit = tvAddVisit;
    this.tvVisitMore = tvVisitMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ModuleDemandIncludeDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attaching is done by addView after
   * inflation, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ModuleDemandIncludeDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_include_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as all sixteen ids are found at or beneath rootView
   * and rootView is a ConstraintLayout.
   */
  @NonNull
  public static ModuleDemandIncludeDetailDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every path that finishes this block returns, so control falls past it only through a break.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mSimpleTabLayout;
      SimpleTabLayout mSimpleTabLayout = rootView.findViewById(id);
      if (mSimpleTabLayout == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeFollow;
      TextView mTvCumulativeFollow = rootView.findViewById(id);
      if (mTvCumulativeFollow == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeFollowTitle;
      TextView mTvCumulativeFollowTitle = rootView.findViewById(id);
      if (mTvCumulativeFollowTitle == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeLed;
      TextView mTvCumulativeLed = rootView.findViewById(id);
      if (mTvCumulativeLed == null) {
        break missingId;
      }

      id = R.id.mTvCumulativeLedTitle;
      TextView mTvCumulativeLedTitle = rootView.findViewById(id);
      if (mTvCumulativeLedTitle == null) {
        break missingId;
      }

      id = R.id.mTvDynamic;
      TextView mTvDynamic = rootView.findViewById(id);
      if (mTvDynamic == null) {
        break missingId;
      }

      id = R.id.mTvWeekFollow;
      TextView mTvWeekFollow = rootView.findViewById(id);
      if (mTvWeekFollow == null) {
        break missingId;
      }

      id = R.id.mTvWeekFollowTitle;
      TextView mTvWeekFollowTitle = rootView.findViewById(id);
      if (mTvWeekFollowTitle == null) {
        break missingId;
      }

      id = R.id.mTvWeekLed;
      TextView mTvWeekLed = rootView.findViewById(id);
      if (mTvWeekLed == null) {
        break missingId;
      }

      id = R.id.mTvWeekLedTitle;
      TextView mTvWeekLedTitle = rootView.findViewById(id);
      if (mTvWeekLedTitle == null) {
        break missingId;
      }

      id = R.id.rlVisitEmpty;
      RelativeLayout rlVisitEmpty = rootView.findViewById(id);
      if (rlVisitEmpty == null) {
        break missingId;
      }

      id = R.id.rvTrackingList;
      RecyclerView rvTrackingList = rootView.findViewById(id);
      if (rvTrackingList == null) {
        break missingId;
      }

      id = R.id.tvAddVisit;
      TextView tvAddVisit = rootView.findViewById(id);
      if (tvAddVisit == null) {
        break missingId;
      }

      id = R.id.tvVisitMore;
      TextView tvVisitMore = rootView.findViewById(id);
      if (tvVisitMore == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException even
      // when all children were found.
      return new ModuleDemandIncludeDetailDynamicBinding((ConstraintLayout) rootView, ivEmpty,
          llContainer, mSimpleTabLayout, mTvCumulativeFollow, mTvCumulativeFollowTitle,
          mTvCumulativeLed, mTvCumulativeLedTitle, mTvDynamic, mTvWeekFollow, mTvWeekFollowTitle,
          mTvWeekLed, mTvWeekLedTitle, rlVisitEmpty, rvTrackingList, tvAddVisit, tvVisitMore);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If only tvVisitMore,
    // the last lookup, were missing, the message would end in id/tvVisitMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
