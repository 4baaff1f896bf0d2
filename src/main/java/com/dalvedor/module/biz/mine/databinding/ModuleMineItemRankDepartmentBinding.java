/*
 * Binds the department rank item, whose root is a LinearLayout holding ten named views: three
 * ImageViews, a nested LinearLayout and five TextViews. The root itself is also exposed as the
 * llDepartLayout field. inflate creates the tree and hands it to bind. bind resolves the children
 * in field order and throws NullPointerException naming the first absent ID, so it never returns a
 * partial binding. getRoot and llDepartLayout return the same object, so either can be used to
 * reach the row's top view.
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

public final class ModuleMineItemRankDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstRank;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivRoundRatio;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llDepartLayout;

  @NonNull
  public final LinearLayout llRankImage;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvDepartmentRank;

  @NonNull
  public final TextView tvDepartmentSalary;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRoundRatio;

  private ModuleMineItemRankDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFirstRank, @NonNull ImageView ivRatio, @NonNull ImageView ivRoundRatio,
      @NonNull LinearLayout llDepartLayout, @NonNull LinearLayout llRankImage,
      @NonNull TextView tvDepartmentName, @NonNull TextView tvDepartmentRank,
      @NonNull TextView tvDepartmentSalary, @NonNull TextView tvRatio,
      @NonNull TextView tvRoundRatio) {
    this.rootView = rootView;
    this.ivFirstRank = ivFirstRank;
    this.ivRatio = ivRatio;
    this.ivRoundRatio = ivRoundRatio;
    this.llDepartLayout = llDepartLayout;
    this.llRankImage = llRankImage;
    this.tvDepartmentName = tvDepartmentName;
    this.tvDepartmentRank = tvDepartmentRank;
    this.tvDepartmentSalary = tvDepartmentSalary;
    this.tvRatio = tvRatio;
    this.tvRoundRatio = tvRoundRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemRankDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemRankDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below adds the row only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_mine_item_rank_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemRankDepartmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Nine children are looked up in order, from iv_first_rank through tvRoundRatio. If tvRatio
    // and tvRoundRatio are both absent, id equals tvRatio when the checks stop, and that name is
    // reported.
    missingId: {
      id = R.id.iv_first_rank;
      ImageView ivFirstRank = rootView.findViewById(id);
      if (ivFirstRank == null) {
        break missingId;
      }

      id = R.id.ivRatio;
      ImageView ivRatio = rootView.findViewById(id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.ivRoundRatio;
      ImageView ivRoundRatio = rootView.findViewById(id);
      if (ivRoundRatio == null) {
        break missingId;
      }

      // The root doubles as llDepartLayout, so this step needs no lookup, cannot fail as absent
      // and leaves id unchanged. A root that is not a LinearLayout throws ClassCastException here,
      // before the later lookups run.
      LinearLayout llDepartLayout = (LinearLayout) rootView;

      id = R.id.llRankImage;
      // llRankImage is a distinct nested LinearLayout, found by ID like the other children.
      LinearLayout llRankImage = rootView.findViewById(id);
      if (llRankImage == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      TextView tvDepartmentName = rootView.findViewById(id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tvDepartmentRank;
      TextView tvDepartmentRank = rootView.findViewById(id);
      if (tvDepartmentRank == null) {
        break missingId;
      }

      id = R.id.tvDepartmentSalary;
      TextView tvDepartmentSalary = rootView.findViewById(id);
      if (tvDepartmentSalary == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvRoundRatio;
      TextView tvRoundRatio = rootView.findViewById(id);
      if (tvRoundRatio == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already assigned to
      // llDepartLayout.
      return new ModuleMineItemRankDepartmentBinding((LinearLayout) rootView, ivFirstRank, ivRatio,
          ivRoundRatio, llDepartLayout, llRankImage, tvDepartmentName, tvDepartmentRank,
          tvDepartmentSalary, tvRatio, tvRoundRatio);
    }
    // The failing ID's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
