/*
 * Wraps the user-info layout and gives typed access to its LinearLayout root and eleven child
 * views: two ConstraintLayouts, four ImageViews and five TextViews. Both inflate overloads end in
 * bind, and bind can also be called on a view tree that already exists. bind looks up the children
 * by ID in a fixed order and builds the binding only once every lookup has succeeded. The public
 * fields are therefore set once, in the private constructor, and are never null afterwards.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMineUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBgContainer;

  @NonNull
  public final ConstraintLayout clMyCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCertify;

  @NonNull
  public final ImageView ivMineLevel;

  @NonNull
  public final ImageView ivSelfSecondImage;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountPhone;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDepartmentAddress;

  @NonNull
  public final TextView tvOutName;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private LayoutMineUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBgContainer, @NonNull ConstraintLayout clMyCard,
      @NonNull ImageView ivBack, @NonNull ImageView ivCertify, @NonNull ImageView ivMineLevel,
      @NonNull ImageView ivSelfSecondImage, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountPhone, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDepartmentAddress, @NonNull TextView tvOutName) {
    this.rootView = rootView;
    this.clBgContainer = clBgContainer;
    this.clMyCard = clMyCard;
    this.ivBack = ivBack;
    this.ivCertify = ivCertify;
    this.ivMineLevel = ivMineLevel;
    this.ivSelfSecondImage = ivSelfSecondImage;
    this.tvAccountName = tvAccountName;
    this.tvAccountPhone = tvAccountPhone;
    this.tvCompanyName = tvCompanyName;
    this.tvDepartmentAddress = tvDepartmentAddress;
    this.tvOutName = tvOutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere. The caller has to add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root.
    // Attaching happens separately below, which means bind receives the layout's own root and not
    // the parent; inflating with true would return the parent.
    View root = inflater.inflate(R.layout.layout_mine_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block. A missing view breaks out to the error path while id still holds the ID that
    // failed, and reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.clBgContainer;
      ConstraintLayout clBgContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clBgContainer == null) {
        break missingId;
      }

      id = R.id.cl_my_card;
      ConstraintLayout clMyCard = (ConstraintLayout) rootView.findViewById(id);
      if (clMyCard == null) {
        break missingId;
      }

      // The back image's ID comes from com.dalvedor.module.biz.house.R, so the layout must give
      // that view this module's iv_back ID.
      id = com.dalvedor.module.biz.house.R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCertify;
      ImageView ivCertify = (ImageView) rootView.findViewById(id);
      if (ivCertify == null) {
        break missingId;
      }

      id = R.id.iv_mine_level;
      ImageView ivMineLevel = (ImageView) rootView.findViewById(id);
      if (ivMineLevel == null) {
        break missingId;
      }

      id = R.id.iv_self_second_image;
      ImageView ivSelfSecondImage = (ImageView) rootView.findViewById(id);
      if (ivSelfSecondImage == null) {
        break missingId;
      }

      // This ID is taken from com.dalvedor.soft.android.Presentation.R, not from the imported R
      // used by the neighbouring lookups.
      id = com.dalvedor.soft.android.Presentation.R.id.tv_account_name;
      TextView tvAccountName = (TextView) rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_phone;
      TextView tvAccountPhone = (TextView) rootView.findViewById(id);
      if (tvAccountPhone == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_department_address;
      TextView tvDepartmentAddress = (TextView) rootView.findViewById(id);
      if (tvDepartmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_out_name;
      TextView tvOutName = (TextView) rootView.findViewById(id);
      if (tvOutName == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new LayoutMineUserInfoBinding((LinearLayout) rootView, clBgContainer, clMyCard, ivBack,
          ivCertify, ivMineLevel, ivSelfSecondImage, tvAccountName, tvAccountPhone, tvCompanyName,
          tvDepartmentAddress, tvOutName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. For
    // example, if tv_company_name is absent, the first eight lookups pass and the ninth breaks out
    // with that ID. An ID the resources do not know makes this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
