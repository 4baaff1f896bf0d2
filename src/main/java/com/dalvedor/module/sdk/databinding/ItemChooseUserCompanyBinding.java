/*
 * Binds item_choose_user_company, a ConstraintLayout row with a selector image and a text view, so
 * row code can reach both without repeated lookups. Both static inflate methods end in bind. bind
 * resolves the two children in order and fails on the first ID it cannot find.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemChooseUserCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseUserGroupSelector;

  @NonNull
  public final TextView tvChooseUserCompanyContent;

  private ItemChooseUserCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseUserGroupSelector, @NonNull TextView tvChooseUserCompanyContent) {
    this.rootView = rootView;
    this.ivChooseUserGroupSelector = ivChooseUserGroupSelector;
    this.tvChooseUserCompanyContent = tvChooseUserCompanyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseUserCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseUserCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. Passing false and adding the view
    // afterwards keeps bind working on the inflated root, because inflating with attach set to
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.item_choose_user_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseUserCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose_user_group_selector;
      ImageView ivChooseUserGroupSelector = rootView.findViewById(id);
      if (ivChooseUserGroupSelector == null) {
        break missingId;
      }

      id = R.id.tv_choose_user_company_content;
      TextView tvChooseUserCompanyContent = rootView.findViewById(id);
      if (tvChooseUserCompanyContent == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemChooseUserCompanyBinding((ConstraintLayout) rootView,
          ivChooseUserGroupSelector, tvChooseUserCompanyContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
