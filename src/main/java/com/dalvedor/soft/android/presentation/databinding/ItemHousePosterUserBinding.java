/*
 * Binds the item_house_poster_user layout: a ConstraintLayout root with two image views and three
 * text views. bind finds the five children in declaration order, with ids drawn from three
 * different R classes, and either builds the binding or throws for the first view it cannot find.
 * Inflation always ends in bind, so a binding that exists has every view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemHousePosterUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivOrc;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private ItemHousePosterUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivHead, @NonNull ImageView ivOrc,
      @NonNull TextView tvCompany, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivHead = ivHead;
    this.ivOrc = ivOrc;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePosterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePosterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is this layout's top view; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_house_poster_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePosterUserBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break leaves id holding the missing view's id for the error after the block.
    missingId: {
      ConstraintLayout clUserInfo = (ConstraintLayout) rootView;

      // ivHead, tvName and tvPhone use ids from other R classes; each lookup succeeds only if that
      // integer matches the id used in this layout.
      id = com.dalvedor.module.biz.demand.R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivOrc;
      ImageView ivOrc = rootView.findViewById(id);
      if (ivOrc == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemHousePosterUserBinding((ConstraintLayout) rootView, clUserInfo, ivHead, ivOrc,
          tvCompany, tvName, tvPhone);
    }
    // Names the first missing view; e.g. with ivOrc absent, ivHead passes, the search stops at
    // ivOrc, and the later text views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
