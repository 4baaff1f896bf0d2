/*
 * Binds the views of the activity_select_staff layout to typed fields: a search box, a delete
 * icon, a list, a title bar and a ShapeTextView. inflate builds the tree from that layout and
 * passes the root to bind. bind either returns a binding with all five views found or throws,
 * naming the first missing id. The root must be a LinearLayout.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivitySelectStaffBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it comes from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Private constructor, so every instance is built by bind with all five views already found.
   */
  private ActivitySelectStaffBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rvChoose, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.rvChoose = rvChoose;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only shapes the root's layout params; attachToParent true adds the root with
   * addView, so a null parent then throws NullPointerException.
   */
  @NonNull
  public static ActivitySelectStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * These ids are camelCase names, unlike the other house layouts, and are looked up in the order
   * shown. For example, if R.id.etSearch is missing, the first check breaks at once, no other id
   * is searched, and the message names etSearch. If the view under R.id.tvSure is not a
   * ShapeTextView, the cast throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivitySelectStaffBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rvChoose;
      RecyclerView rvChoose = (RecyclerView) rootView.findViewById(id);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = (ShapeTextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Only reached when all five lookups returned a view.
      return new ActivitySelectStaffBinding((LinearLayout) rootView, etSearch, ivDelete, rvChoose,
          titleBar, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
