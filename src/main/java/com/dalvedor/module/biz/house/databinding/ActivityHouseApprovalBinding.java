/*
 * Holds typed references to the root and the nineteen required child views of the
 * activity_house_approval layout, so callers need no lookups of their own. Callers either inflate
 * the layout through one of the inflate overloads or pass an existing root to bind, and both paths
 * end in bind. bind looks up every child by id in a fixed order and builds the instance only after
 * all of them are found. If any lookup comes back null, no binding is created and a
 * NullPointerException names that resource. Every field is final and set once, so the references
 * never change for the life of the binding.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseApprovalBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and reached only through getRoot; bind
   * requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llInvalidate;

  @NonNull
  public final LinearLayout llOwner;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvInvalidate;

  @NonNull
  public final TextView tvNewStatus;

  @NonNull
  public final TextView tvOriginStatus;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check before it is stored.
   */
  private ActivityHouseApprovalBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull LinearLayout llEnter, @NonNull LinearLayout llInvalidate,
      @NonNull LinearLayout llOwner, @NonNull LinearLayout llReason, @NonNull TitleBar titleBar,
      @NonNull TextView tvEnter, @NonNull TextView tvInvalidate, @NonNull TextView tvNewStatus,
      @NonNull TextView tvOriginStatus, @NonNull TextView tvOwner, @NonNull TextView tvReason,
      @NonNull ShapeTextView tvSubmit, @NonNull TextView tvTips, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.llEnter = llEnter;
    this.llInvalidate = llInvalidate;
    this.llOwner = llOwner;
    this.llReason = llReason;
    this.titleBar = titleBar;
    this.tvEnter = tvEnter;
    this.tvInvalidate = tvInvalidate;
    this.tvNewStatus = tvNewStatus;
    this.tvOriginStatus = tvOriginStatus;
    this.tvOwner = tvOwner;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the exact view given to bind, so this is the layout's own top view even when it has
   * been added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes get no LayoutParams until the
   * caller adds the view to a container.
   */
  @NonNull
  public static ActivityHouseApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated view rather
    // than the parent; a non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_house_approval, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseApprovalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the earliest is
    // reported; with both llOwner and tvTips absent, the message names llOwner.
    missingId: {
      id = R.id.etReason;
      // findViewById searches the root and its descendants and is generic, so this assignment
      // casts the result; a view with this id but of another class throws ClassCastException here,
      // before the null check.
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llEnter;
      LinearLayout llEnter = rootView.findViewById(id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.llInvalidate;
      LinearLayout llInvalidate = rootView.findViewById(id);
      if (llInvalidate == null) {
        break missingId;
      }

      id = R.id.llOwner;
      LinearLayout llOwner = rootView.findViewById(id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvInvalidate;
      TextView tvInvalidate = rootView.findViewById(id);
      if (tvInvalidate == null) {
        break missingId;
      }

      id = R.id.tvNewStatus;
      TextView tvNewStatus = rootView.findViewById(id);
      if (tvNewStatus == null) {
        break missingId;
      }

      id = R.id.tvOriginStatus;
      TextView tvOriginStatus = rootView.findViewById(id);
      if (tvOriginStatus == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The five entries declared as plain View accept a widget of any class with these ids, so
      // only their absence can fail.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ActivityHouseApprovalBinding((LinearLayout) rootView, etReason, llEnter,
          llInvalidate, llOwner, llReason, titleBar, tvEnter, tvInvalidate, tvNewStatus,
          tvOriginStatus, tvOwner, tvReason, tvSubmit, tvTips, view1, view2, view3, view4, view5);
    }
    // Reached only through a break, while id still holds the lookup that failed; getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
