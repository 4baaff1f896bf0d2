/*
 * Wraps the item_punch_start layout, which has seven child views under a ConstraintLayout root,
 * among them the ClickTextView tv_punch. inflate creates the views and passes the root to bind,
 * which runs seven lookups in field order and stops at the first one that fails. A caller that
 * already holds an inflated tree can call bind directly and skip inflation.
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

import com.dalvedor.soft.android.Attendance.attendance_3.wigdets.ClickTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemPunchStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlace;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPalce;

  /**
   * Looked up as ClickTextView. The assignment from findViewById's generic return type casts the
   * view, so a plain TextView at tv_punch throws ClassCastException.
   */
  @NonNull
  public final ClickTextView tvPunch;

  @NonNull
  public final View viewDown;

  @NonNull
  public final View viewUp;

  private ItemPunchStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlace,
      @NonNull ImageView ivPoint, @NonNull TextView tvLabel, @NonNull TextView tvPalce,
      @NonNull ClickTextView tvPunch, @NonNull View viewDown, @NonNull View viewUp) {
    this.rootView = rootView;
    this.ivPlace = ivPlace;
    this.ivPoint = ivPoint;
    this.tvLabel = tvLabel;
    this.tvPalce = tvPalce;
    this.tvPunch = tvPunch;
    this.viewDown = viewDown;
    this.viewUp = viewUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_width and layout_height attributes on the root are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_punch_start, parent, false);
    // Adding the root here, rather than through the inflater's attach flag, keeps root pointing at
    // the inflated layout instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before calling findViewById, so after a break it names the missing view.
      // For example, if tv_palce is absent, the three earlier views were found and the message
      // names tv_palce.
      id = R.id.iv_place;
      ImageView ivPlace = rootView.findViewById(R.id.iv_place);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(R.id.iv_point);
      if (ivPoint == null) {
        break missingId;
      }

      // tv_label alone is resolved through com.dalvedor.dynamic.R; the layout must declare that same
      // id.
      id = com.dalvedor.dynamic.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_palce;
      TextView tvPalce = rootView.findViewById(R.id.tv_palce);
      if (tvPalce == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      ClickTextView tvPunch = rootView.findViewById(R.id.tv_punch);
      if (tvPunch == null) {
        break missingId;
      }

      id = R.id.view_down;
      View viewDown = rootView.findViewById(R.id.view_down);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.view_up;
      View viewUp = rootView.findViewById(R.id.view_up);
      if (viewUp == null) {
        break missingId;
      }

      return new ItemPunchStartBinding((ConstraintLayout) rootView, ivPlace, ivPoint, tvLabel,
          tvPalce, tvPunch, viewDown, viewUp);
    }
    // getResourceName reports the id as package:type/name. An id unknown to these resources makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
