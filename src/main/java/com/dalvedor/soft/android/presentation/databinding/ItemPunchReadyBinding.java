/*
 * Wraps the item_punch_ready layout, a ConstraintLayout root with iv_point, tv_label and the two
 * plain views view_down and view_up. inflate builds the tree from the layout and gives the root to
 * bind. bind looks up each child in a fixed order and either returns a binding whose four fields
 * are all non-null or throws on the first one that is absent.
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

public final class ItemPunchReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as plain View, so a widget of any type at this id satisfies the lookup.
   */
  @NonNull
  public final View viewDown;

  @NonNull
  public final View viewUp;

  private ItemPunchReadyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoint,
      @NonNull TextView tvLabel, @NonNull View viewDown, @NonNull View viewUp) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvLabel = tvLabel;
    this.viewDown = viewDown;
    this.viewUp = viewUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root even when a parent is
    // given, which bind needs. The parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_punch_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchReadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: when both iv_point and view_up are missing, iv_point is
      // the one named in the exception.
      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(R.id.iv_point);
      if (ivPoint == null) {
        break missingId;
      }

      // Unlike the other ids here, tv_label comes from com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
      if (tvLabel == null) {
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

      return new ItemPunchReadyBinding((ConstraintLayout) rootView, ivPoint, tvLabel, viewDown,
          viewUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
