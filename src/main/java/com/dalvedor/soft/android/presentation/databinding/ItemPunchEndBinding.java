/*
 * Wraps the item_punch_end layout: a ConstraintLayout root with fourteen children, among them two
 * LinearLayouts, three ShapeTextViews, several TextViews, an image and two plain views. The
 * inflate overloads create the tree and pass it to bind, which can also take a view inflated
 * elsewhere. bind resolves the children one by one in declaration order, storing each id in a
 * local before its lookup. At the first id not found it skips the remaining lookups and throws
 * naming that view. Ids are drawn from three R classes, this module's and two others, but all are
 * searched under the same root.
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

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemPunchEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Its id comes from another module's R class, unlike most fields here.
   */
  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llPunch;

  /**
   * tvDeal, tvOut and tvResult are ShapeTextViews; a lookup finding another view class at their
   * ids throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvDeal;

  @NonNull
  public final TextView tvEarly;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMiss;

  @NonNull
  public final ShapeTextView tvOut;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPunchTime;

  @NonNull
  public final TextView tvRepunch;

  @NonNull
  public final ShapeTextView tvResult;

  /**
   * viewDown and viewUp are plain Views; only their presence at these ids is checked.
   */
  @NonNull
  public final View viewDown;

  @NonNull
  public final View viewUp;

  /**
   * Private, so instances come only from bind, which has verified that every argument is non-null.
   */
  private ItemPunchEndBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoint,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llPunch, @NonNull ShapeTextView tvDeal,
      @NonNull TextView tvEarly, @NonNull TextView tvLabel, @NonNull TextView tvMiss,
      @NonNull ShapeTextView tvOut, @NonNull TextView tvPlace, @NonNull TextView tvPunchTime,
      @NonNull TextView tvRepunch, @NonNull ShapeTextView tvResult, @NonNull View viewDown,
      @NonNull View viewUp) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.llOperate = llOperate;
    this.llPunch = llPunch;
    this.tvDeal = tvDeal;
    this.tvEarly = tvEarly;
    this.tvLabel = tvLabel;
    this.tvMiss = tvMiss;
    this.tvOut = tvOut;
    this.tvPlace = tvPlace;
    this.tvPunchTime = tvPunchTime;
    this.tvRepunch = tvRepunch;
    this.tvResult = tvResult;
    this.viewDown = viewDown;
    this.viewUp = viewUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root; attachToParent true is served by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_punch_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchEndBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_miss is absent, the seventh lookup breaks here with id holding its id,
    // and the seven lookups after it are never made.
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      // This id is read from another module's R class but is searched in this layout.
      id = com.dalvedor.module.biz.demand.R.id.llOperate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.llPunch;
      LinearLayout llPunch = rootView.findViewById(id);
      if (llPunch == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      ShapeTextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_early;
      TextView tvEarly = rootView.findViewById(id);
      if (tvEarly == null) {
        break missingId;
      }

      // The label id is read from a third R class, the same one the other item bindings use for
      // their labels.
      id = com.dalvedor.dynamic.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_miss;
      TextView tvMiss = rootView.findViewById(id);
      if (tvMiss == null) {
        break missingId;
      }

      id = R.id.tvOut;
      ShapeTextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_punch_time;
      TextView tvPunchTime = rootView.findViewById(id);
      if (tvPunchTime == null) {
        break missingId;
      }

      id = R.id.tv_repunch;
      TextView tvRepunch = rootView.findViewById(id);
      if (tvRepunch == null) {
        break missingId;
      }

      id = R.id.tvResult;
      ShapeTextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.view_down;
      View viewDown = rootView.findViewById(id);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.view_up;
      View viewUp = rootView.findViewById(id);
      if (viewUp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemPunchEndBinding((ConstraintLayout) rootView, ivPoint, llOperate, llPunch,
          tvDeal, tvEarly, tvLabel, tvMiss, tvOut, tvPlace, tvPunchTime, tvRepunch, tvResult,
          viewDown, viewUp);
    }
    // Reached only through a break; getResourceName turns the recorded id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
