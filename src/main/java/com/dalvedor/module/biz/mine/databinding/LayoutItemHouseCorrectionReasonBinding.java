/*
 * Binds a layout whose root is itself the only bound view, a ShapeTextView. inflate builds the
 * layout and passes the root to bind. bind does no id lookup and simply casts the root, so
 * rootView and tvName end up as the same object.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutItemHouseCorrectionReasonBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvName;

  private LayoutItemHouseCorrectionReasonBinding(@NonNull ShapeTextView rootView,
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
  public static LayoutItemHouseCorrectionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHouseCorrectionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is explicit below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_house_correction_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHouseCorrectionReasonBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the labeled missing-id path, because there are no child
    // lookups that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ShapeTextView tvName = (ShapeTextView) rootView;

    return new LayoutItemHouseCorrectionReasonBinding((ShapeTextView) rootView, tvName);
  }
}
