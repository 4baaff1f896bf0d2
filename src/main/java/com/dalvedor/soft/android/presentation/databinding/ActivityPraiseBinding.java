/*
 * Gives typed access to the views of the activity_praise layout, including an XRecyclerView and
 * paired tab-like containers with their text and bar views. inflate builds the view tree and hands
 * it to bind. bind looks up each required child in the order written and calls the private
 * constructor only when none is absent. When a lookup fails, it throws naming that id. Afterwards
 * the binding holds only final references, and getRoot returns the root LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Built only by bind, so holders of an instance never see a null view field.
 */
public final class ActivityPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPraiseContainer;

  @NonNull
  public final RelativeLayout rlClient;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final XRecyclerView rvStaffs;

  @NonNull
  public final TextView tvAccounts;

  @NonNull
  public final TextView tvClientList;

  @NonNull
  public final TextView tvPraiseShare;

  @NonNull
  public final TextView tvPraises;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvShareList;

  @NonNull
  public final View viewClientListBar;

  @NonNull
  public final View viewShareListBar;

  /**
   * Stores references only; presence was checked by bind before this runs.
   */
  private ActivityPraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPraiseContainer, @NonNull RelativeLayout rlClient,
      @NonNull RelativeLayout rlShare, @NonNull XRecyclerView rvStaffs, @NonNull TextView tvAccounts,
      @NonNull TextView tvClientList, @NonNull TextView tvPraiseShare, @NonNull TextView tvPraises,
      @NonNull TextView tvRank, @NonNull TextView tvShareList, @NonNull View viewClientListBar,
      @NonNull View viewShareListBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPraiseContainer = llPraiseContainer;
    this.rlClient = rlClient;
    this.rlShare = rlShare;
    this.rvStaffs = rvStaffs;
    this.tvAccounts = tvAccounts;
    this.tvClientList = tvClientList;
    this.tvPraiseShare = tvPraiseShare;
    this.tvPraises = tvPraises;
    this.tvRank = tvRank;
    this.tvShareList = tvShareList;
    this.viewClientListBar = viewClientListBar;
    this.viewShareListBar = viewShareListBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent-derived layout params; the caller attaches getRoot
   * itself.
   */
  @NonNull
  public static ActivityPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs; attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.activity_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPraiseBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // id keeps the last value tried, so when a lookup breaks out, the error path knows exactly
    // which view was absent.
    missingId: {
      // This id is read from a different module's R class, so the child in the layout must carry
      // that same id value.
      id = com.dalvedor.module.biz.demand.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPraiseContainer;
      LinearLayout llPraiseContainer = rootView.findViewById(id);
      if (llPraiseContainer == null) {
        break missingId;
      }

      id = R.id.rlClient;
      RelativeLayout rlClient = rootView.findViewById(id);
      if (rlClient == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so this list view may sit at any
      // depth.
      id = R.id.rv_staffs;
      XRecyclerView rvStaffs = rootView.findViewById(id);
      if (rvStaffs == null) {
        break missingId;
      }

      id = R.id.tvAccounts;
      TextView tvAccounts = rootView.findViewById(id);
      if (tvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_client_list;
      TextView tvClientList = rootView.findViewById(id);
      if (tvClientList == null) {
        break missingId;
      }

      id = R.id.tv_praise_share;
      TextView tvPraiseShare = rootView.findViewById(id);
      if (tvPraiseShare == null) {
        break missingId;
      }

      id = R.id.tv_praises;
      TextView tvPraises = rootView.findViewById(id);
      if (tvPraises == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_share_list;
      TextView tvShareList = rootView.findViewById(id);
      if (tvShareList == null) {
        break missingId;
      }

      id = R.id.view_client_list_bar;
      View viewClientListBar = rootView.findViewById(id);
      if (viewClientListBar == null) {
        break missingId;
      }

      id = R.id.view_share_list_bar;
      View viewShareListBar = rootView.findViewById(id);
      if (viewShareListBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityPraiseBinding((LinearLayout) rootView, ivBack, llPraiseContainer,
          rlClient, rlShare, rvStaffs, tvAccounts, tvClientList, tvPraiseShare, tvPraises, tvRank,
          tvShareList, viewClientListBar, viewShareListBar);
    }
    // For example, if every lookup before view_share_list_bar succeeds and that one fails, the
    // message names package:id/view_share_list_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
