/*
 * Wraps the layout_item_house_more_operation_text resource, whose root is a single ShapeTextView,
 * in a binding. Unlike the id-based bindings, bind does no lookup: the root itself is both
 * getRoot() and tvName.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutItemHouseMoreOperationTextBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvName;

  private LayoutItemHouseMoreOperationTextBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHouseMoreOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHouseMoreOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.layout_item_house_more_operation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHouseMoreOperationTextBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView rather than failing
    // at the cast. It is the only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so a view passed in that is not a ShapeTextView throws
    // ClassCastException here. No id is consulted.
    ShapeTextView tvName = (ShapeTextView) rootView;

    return new LayoutItemHouseMoreOperationTextBinding((ShapeTextView) rootView, tvName);
  }
}
