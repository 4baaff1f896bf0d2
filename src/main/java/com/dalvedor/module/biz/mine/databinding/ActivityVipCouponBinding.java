/*
 * Holds typed references to the views of the activity_vip_coupon layout, so callers need no
 * lookups of their own. Each inflate overload inflates the layout and passes the root to bind.
 * bind finds each required child by id, stops at the first absent one and builds the holder only
 * when all thirteen exist. getRoot then returns the LinearLayout root.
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
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityVipCouponBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one or that cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCouponSend;

  @NonNull
  public final ImageView ivCouponStatus;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivQRCodeForground;

  @NonNull
  public final LinearLayout llDiverBottom;

  /**
   * Filled from the resource id ll_diver_top, not llDiverTop, so that snake-case id must stay in
   * the layout even though llDiverBottom uses a camel-case id.
   */
  @NonNull
  public final LinearLayout llDiverTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final ShapeTextView tvCouponId;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponSrc;

  @NonNull
  public final TextView tvCouponUser;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been found
   * and checked non-null.
   */
  private ActivityVipCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCouponSend, @NonNull ImageView ivCouponStatus,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivQRCodeForground,
      @NonNull LinearLayout llDiverBottom, @NonNull LinearLayout llDiverTop,
      @NonNull TitleBar titleBar, @NonNull TextView tvCouponDate, @NonNull ShapeTextView tvCouponId,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponSrc, @NonNull TextView tvCouponUser) {
    this.rootView = rootView;
    this.btnCouponSend = btnCouponSend;
    this.ivCouponStatus = ivCouponStatus;
    this.ivQRCode = ivQRCode;
    this.ivQRCodeForground = ivQRCodeForground;
    this.llDiverBottom = llDiverBottom;
    this.llDiverTop = llDiverTop;
    this.titleBar = titleBar;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponId = tvCouponId;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponSrc = tvCouponSrc;
    this.tvCouponUser = tvCouponUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static ActivityVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters and attachment is always false here; attaching
    // happens below on request, where a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants, returning null when no view has
   * the id.
   */
  @NonNull
  public static ActivityVipCouponBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the failed lookup and skips the return; if
    // only ivQRCode is absent, three lookups pass, id equals R.id.ivQRCode at the break, and the
    // exception names it.
    missingId: {
      id = R.id.btnCouponSend;
      ShapeTextView btnCouponSend = rootView.findViewById(id);
      if (btnCouponSend == null) {
        break missingId;
      }

      id = R.id.ivCouponStatus;
      ImageView ivCouponStatus = rootView.findViewById(id);
      if (ivCouponStatus == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivQRCodeForground;
      ImageView ivQRCodeForground = rootView.findViewById(id);
      if (ivQRCodeForground == null) {
        break missingId;
      }

      id = R.id.llDiverBottom;
      LinearLayout llDiverBottom = rootView.findViewById(id);
      if (llDiverBottom == null) {
        break missingId;
      }

      id = R.id.ll_diver_top;
      LinearLayout llDiverTop = rootView.findViewById(id);
      if (llDiverTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCouponDate;
      TextView tvCouponDate = rootView.findViewById(id);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tvCouponId;
      ShapeTextView tvCouponId = rootView.findViewById(id);
      if (tvCouponId == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponSrc;
      TextView tvCouponSrc = rootView.findViewById(id);
      if (tvCouponSrc == null) {
        break missingId;
      }

      id = R.id.tvCouponUser;
      TextView tvCouponUser = rootView.findViewById(id);
      if (tvCouponUser == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root of another type fails here with
      // ClassCastException, after the lookups.
      return new ActivityVipCouponBinding((LinearLayout) rootView, btnCouponSend, ivCouponStatus,
          ivQRCode, ivQRCodeForground, llDiverBottom, llDiverTop, titleBar, tvCouponDate, tvCouponId,
          tvCouponName, tvCouponPrice, tvCouponSrc, tvCouponUser);
    }
    // getResourceName yields the package-qualified form package:id/name, which points at the exact
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
