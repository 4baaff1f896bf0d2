/*
 * Binds a visit records layout under a LinearLayout root: a TitleBar, a TrackingFilterLayout, a
 * RecyclerView list, a TextView named for adding visits, a LinearLayout named llVisit, and an
 * empty-state RelativeLayout with an ImageView. Callers inflate it or bind an existing root. bind
 * resolves all seven children in a fixed order and fails at the first one absent, so every public
 * field is non-null on a returned holder.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.tracking.TrackingFilterLayout;

public final class LayoutHouseVisitRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTip;

  @NonNull
  public final LinearLayout llVisit;

  /**
   * Despite the lv prefix, this field is a RecyclerView, matching the type looked up in bind.
   */
  @NonNull
  public final RecyclerView lvRecords;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final TextView tvAddVisit;

  @NonNull
  public final TrackingFilterLayout visitingFilter;

  private LayoutHouseVisitRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyTip, @NonNull LinearLayout llVisit,
      @NonNull RecyclerView lvRecords, @NonNull TitleBar mTitleBar,
      @NonNull RelativeLayout rlEmptyContainer, @NonNull TextView tvAddVisit,
      @NonNull TrackingFilterLayout visitingFilter) {
    this.rootView = rootView;
    this.ivEmptyTip = ivEmptyTip;
    this.llVisit = llVisit;
    this.lvRecords = lvRecords;
    this.mTitleBar = mTitleBar;
    this.rlEmptyContainer = rlEmptyContainer;
    this.tvAddVisit = tvAddVisit;
    this.visitingFilter = visitingFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseVisitRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseVisitRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, and is only added afterwards
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_house_visit_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseVisitRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first and then looks it up, so a break leaves id naming the missing
    // view; mixed naming styles such as iv_empty_tip and llVisit are the resource IDs as they
    // stand.
    missingId: {
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      id = R.id.llVisit;
      LinearLayout llVisit = rootView.findViewById(id);
      if (llVisit == null) {
        break missingId;
      }

      id = R.id.lvRecords;
      RecyclerView lvRecords = rootView.findViewById(id);
      if (lvRecords == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_empty_container;
      RelativeLayout rlEmptyContainer = rootView.findViewById(id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = R.id.tvAddVisit;
      TextView tvAddVisit = rootView.findViewById(id);
      if (tvAddVisit == null) {
        break missingId;
      }

      id = R.id.visitingFilter;
      TrackingFilterLayout visitingFilter = rootView.findViewById(id);
      if (visitingFilter == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind was handed a root of another
      // type.
      return new LayoutHouseVisitRecordsBinding((LinearLayout) rootView, ivEmptyTip, llVisit,
          lvRecords, mTitleBar, rlEmptyContainer, tvAddVisit, visitingFilter);
    }
    // getResourceName maps the saved ID to a readable name, so a layout lacking visitingFilter
    // yields a message ending in id/visitingFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
