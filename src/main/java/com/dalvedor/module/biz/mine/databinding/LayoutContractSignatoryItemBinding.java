/*
 * Binds the signatory item layout. The inflate overloads build the view tree and pass its root to
 * bind, which finds six child views by id in a fixed order. If all exist, bind hands them to the
 * private constructor, with the root cast to ConstraintLayout. The first missing view ends the
 * search and is reported by resource name in a NullPointerException. The fields never change after
 * construction.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * 签约人
 */
public final class LayoutContractSignatoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Both tvStatus and tvTag are ShapeTextView, so the views found in bind must be of that class or
   * the assignment there throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvTag;

  /**
   * Only bind calls this, after all six lookups succeeded.
   */
  private LayoutContractSignatoryItemBinding(ConstraintLayout rootView,
      @NonNull ImageView ivLink, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull ShapeTextView tvStatus, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractSignatoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractSignatoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; with true, bind
    // would receive parent and fail its checks or cast.
    View root = inflater.inflate(R.layout.layout_contract_signatory_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractSignatoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so with both tvName and tvPhone missing, the message names
    // tvName.
    missingId: {
      id = R.id.ivLink;
      ImageView ivLink = rootView.findViewById(id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new LayoutContractSignatoryItemBinding((ConstraintLayout) rootView, ivLink, tvId,
          tvName, tvPhone, tvStatus, tvTag);
    }
    // id holds the value of the last lookup made, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
