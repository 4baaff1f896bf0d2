/*
 * Binds seven children of the activity_choose_user_company layout by ID: an EditText, an
 * ImageView, a LinearLayout, a ShapeLinearLayout, a RecyclerView, a TitleBar and a TextView. The
 * LinearLayout root is kept privately and reached through getRoot. bind checks the children in
 * declaration order and reports only the first missing one, so a layout lacking several IDs yields
 * one error at a time.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;

public final class ActivityChooseUserCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGroup;

  private ActivityChooseUserCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivDelete, @NonNull LinearLayout llGroup,
      @NonNull ShapeLinearLayout llSearch, @NonNull RecyclerView rvUser,
      @NonNull TitleBar titleBar, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llGroup = llGroup;
    this.llSearch = llSearch;
    this.rvUser = rvUser;
    this.titleBar = titleBar;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUserCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseUserCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself rather than
    // the parent, which is what the LinearLayout cast in bind expects.
    View root = inflater.inflate(R.layout.activity_choose_user_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUserCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      // findViewById is generic, so the type is checked on this assignment: a view with this ID
      // but an unrelated class throws ClassCastException instead of reaching the null check.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // The same implicit check applies to the ShapeLinearLayout row; a plain LinearLayout
      // carrying this ID would fail the cast.
      ShapeLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      return new ActivityChooseUserCompanyBinding((LinearLayout) rootView, etSearch, ivDelete,
          llGroup, llSearch, rvUser, titleBar, tvGroup);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the message
    // identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
