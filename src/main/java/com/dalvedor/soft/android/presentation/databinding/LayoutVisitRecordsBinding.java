/*
 * Holds typed references to the seven child views of the visit-records layout under a LinearLayout
 * root. Callers either use an inflate overload, which ends in bind, or pass an already inflated
 * root to bind directly. bind looks up each view by id in a fixed order and calls the private
 * constructor only after all of them are found, so every public field is non-null once an instance
 * exists. The first id that cannot be found stops the binding with an exception that names that
 * id.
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

public final class LayoutVisitRecordsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTip;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final RecyclerView lvVisitRecords;

  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomVisit;

  @NonNull
  public final TrackingFilterLayout visitingFilter;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private LayoutVisitRecordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyTip,
      @NonNull LinearLayout llCustom, @NonNull RecyclerView lvVisitRecords,
      @NonNull RelativeLayout rlEmptyContainer, @NonNull TitleBar titleBar,
      @NonNull TextView tvCustomVisit, @NonNull TrackingFilterLayout visitingFilter) {
    this.rootView = rootView;
    this.ivEmptyTip = ivEmptyTip;
    this.llCustom = llCustom;
    this.lvVisitRecords = lvVisitRecords;
    this.rlEmptyContainer = rlEmptyContainer;
    this.titleBar = titleBar;
    this.tvCustomVisit = tvCustomVisit;
    this.visitingFilter = visitingFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // LayoutParams for the inflated root. Attaching is done below with addView, which means the
    // view handed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.layout_visit_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. For example, if iv_empty_tip resolves but llCustom does not,
    // the message below is built from R.id.llCustom.
    missingId: {
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      id = R.id.llCustom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.lv_visit_records;
      RecyclerView lvVisitRecords = rootView.findViewById(id);
      if (lvVisitRecords == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.rl_empty_container;
      RelativeLayout rlEmptyContainer = rootView.findViewById(id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCustomVisit;
      TextView tvCustomVisit = rootView.findViewById(id);
      if (tvCustomVisit == null) {
        break missingId;
      }

      id = R.id.visiting_filter;
      TrackingFilterLayout visitingFilter = rootView.findViewById(id);
      if (visitingFilter == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; passing another kind of view
      // throws ClassCastException here even though every id matched.
      return new LayoutVisitRecordsBinding((LinearLayout) rootView, ivEmptyTip, llCustom,
          lvVisitRecords, rlEmptyContainer, titleBar, tvCustomVisit, visitingFilter);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
