/*
 * Binds the item_out_sign layout, a ConstraintLayout root with a point image, two text views and
 * two plain views, into typed fields. The inflate overloads create the tree and hand it to bind,
 * which can also be used on an existing view. bind resolves the five children in order, recording
 * each id first, and throws with the name of the first missing one. The label id is taken from
 * another module's R class while the others use this module's.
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

/**
 * 外出打卡打卡记录
 */
public final class ItemOutSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPunchTime;

  /**
   * viewDown and viewUp are plain Views; only their presence at these ids is checked.
   */
  @NonNull
  public final View viewDown;

  @NonNull
  public final View viewUp;

  private ItemOutSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoint,
      @NonNull TextView tvLabel, @NonNull TextView tvPunchTime, @NonNull View viewDown,
      @NonNull View viewUp) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvLabel = tvLabel;
    this.tvPunchTime = tvPunchTime;
    this.viewDown = viewDown;
    this.viewUp = viewUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root instead of the parent; attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_out_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutSignBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it naming the missing view.
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      // This id comes from another module's R class, not the one imported above.
      id = com.dalvedor.dynamic.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_punch_time;
      TextView tvPunchTime = rootView.findViewById(id);
      if (tvPunchTime == null) {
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
      return new ItemOutSignBinding((ConstraintLayout) rootView, ivPoint, tvLabel, tvPunchTime,
          viewDown, viewUp);
    }
    // getResourceName renders the id recorded at the break as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
