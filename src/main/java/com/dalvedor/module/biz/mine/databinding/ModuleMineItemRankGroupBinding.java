/*
 * Keeps typed references to the views of the module_mine_item_rank_group layout so a caller can
 * fill one rank row without its own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by ID, stops at the first one that is
 * absent, and only then creates the holder. The root LinearLayout is held twice, as the value of
 * getRoot and as llDepartLayout.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemRankGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so binding a tree whose root
   * is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivStaffFirstRank;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * This is the same object as rootView rather than a child. bind takes it from the root without
   * an ID lookup, so styling it styles the whole row.
   */
  @NonNull
  public final LinearLayout llDepartLayout;

  @NonNull
  public final LinearLayout llStaffRankImage;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvStaffRank;

  @NonNull
  public final TextView tvStaffRoundRatio;

  @NonNull
  public final TextView tvStaffSalary;

  /**
   * Private, so instances only come from bind, after every looked-up view has passed its null
   * check.
   */
  private ModuleMineItemRankGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRatio,
      @NonNull ImageView ivStaffFirstRank, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDepartLayout, @NonNull LinearLayout llStaffRankImage,
      @NonNull TextView tvStaffName, @NonNull TextView tvStaffRank,
      @NonNull TextView tvStaffRoundRatio, @NonNull TextView tvStaffSalary) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
    this.ivStaffFirstRank = ivStaffFirstRank;
    this.llContainer = llContainer;
    this.llDepartLayout = llDepartLayout;
    this.llStaffRankImage = llStaffRankImage;
    this.tvStaffName = tvStaffName;
    this.tvStaffRank = tvStaffRank;
    this.tvStaffRoundRatio = tvStaffRoundRatio;
    this.tvStaffSalary = tvStaffSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and bind
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.module_mine_item_rank_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemRankGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, so when several views are absent the message names the first.
    // For example, if ivRatio and tvStaffSalary are both missing, id still holds R.id.ivRatio at
    // the break.
    missingId: {
      id = R.id.ivRatio;
      ImageView ivRatio = rootView.findViewById(id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.iv_staff_first_rank;
      ImageView ivStaffFirstRank = rootView.findViewById(id);
      if (ivStaffFirstRank == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Needs no check because the root is this view. id keeps R.id.llContainer, and this step can
      // never trigger a report.
      LinearLayout llDepartLayout = (LinearLayout) rootView;

      id = R.id.llStaffRankImage;
      LinearLayout llStaffRankImage = rootView.findViewById(id);
      if (llStaffRankImage == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      TextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tvStaffRank;
      TextView tvStaffRank = rootView.findViewById(id);
      if (tvStaffRank == null) {
        break missingId;
      }

      id = R.id.tvStaffRoundRatio;
      TextView tvStaffRoundRatio = rootView.findViewById(id);
      if (tvStaffRoundRatio == null) {
        break missingId;
      }

      id = R.id.tvStaffSalary;
      TextView tvStaffSalary = rootView.findViewById(id);
      if (tvStaffSalary == null) {
        break missingId;
      }

      return new ModuleMineItemRankGroupBinding((LinearLayout) rootView, ivRatio, ivStaffFirstRank,
          llContainer, llDepartLayout, llStaffRankImage, tvStaffName, tvStaffRank,
          tvStaffRoundRatio, tvStaffSalary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
