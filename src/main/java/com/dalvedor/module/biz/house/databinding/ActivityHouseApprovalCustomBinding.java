/*
 * Gives typed access to the root and the five required child views of the
 * activity_house_approval_custom layout. Both inflate overloads end in bind, which finds each view
 * by id in a set order. It creates the binding only when all five are present and otherwise throws
 * a NullPointerException naming the first missing resource.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseApprovalCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reachable only from bind, so each reference stored here has already been checked for null.
   */
  private ActivityHouseApprovalCustomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull ImageView ivHead, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSubmit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseApprovalCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseApprovalCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself; attaching is
    // done by hand below, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_house_approval_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseApprovalCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // This order decides which id is reported: if ivHead and tvUserName are both missing, the
    // message names ivHead. A view found under an id but of the wrong class fails its assignment
    // with ClassCastException.
    missingId: {
      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHouseApprovalCustomBinding((LinearLayout) rootView, etReason, ivHead,
          titleBar, tvSubmit, tvUserName);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
