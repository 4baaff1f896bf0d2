/*
 * Keeps typed references to the views of the module_mine_item_rank_type layout for filling one
 * rank row. It holds the same views as the rank group row plus ivStaffImage, which bind looks up
 * between ivStaffFirstRank and llContainer. Either inflate overload hands the root to bind, which
 * checks each child by ID in field order and stops at the first absent one. The holder is built
 * only when all are present, and the root LinearLayout doubles as llDepartLayout.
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

public final class ModuleMineItemRankTypeBinding implements ViewBinding {
  /**
   * getRoot returns this. A root that is not a LinearLayout fails bind's cast with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivStaffFirstRank;

  @NonNull
  public final ImageView ivStaffImage;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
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
   * Private, so a holder only exists after bind has found all nine looked-up views.
   */
  private ModuleMineItemRankTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRatio,
      @NonNull ImageView ivStaffFirstRank, @NonNull ImageView ivStaffImage,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDepartLayout,
      @NonNull LinearLayout llStaffRankImage, @NonNull TextView tvStaffName,
      @NonNull TextView tvStaffRank, @NonNull TextView tvStaffRoundRatio,
      @NonNull TextView tvStaffSalary) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
    this.ivStaffFirstRank = ivStaffFirstRank;
    this.ivStaffImage = ivStaffImage;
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
  public static ModuleMineItemRankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemRankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.module_mine_item_rank_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemRankTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Failure example: with ivStaffImage missing, the ivRatio and ivStaffFirstRank lookups
    // succeed, id is R.id.ivStaffImage at the break, and the message names that ID.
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

      id = R.id.ivStaffImage;
      ImageView ivStaffImage = rootView.findViewById(id);
      if (ivStaffImage == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so this step cannot break out and id is not
      // updated.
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

      return new ModuleMineItemRankTypeBinding((LinearLayout) rootView, ivRatio, ivStaffFirstRank,
          ivStaffImage, llContainer, llDepartLayout, llStaffRankImage, tvStaffName, tvStaffRank,
          tvStaffRoundRatio, tvStaffSalary);
    }
    // The message carries the full package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
