/*
 * Binds a layout whose root is itself the only view, a ShapeTextView, so no id lookup is needed
 * and no view can be missing. bind only null-checks and casts, and getRoot and tvTag refer to the
 * same object.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

import java.util.Objects;

public final class LayoutTagItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvTag;

  private LayoutTagItemBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagItemBinding bind(@NonNull View rootView) {
    // Without this a null view would pass both casts and be stored, since casting null does not
    // throw in Java.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a ShapeTextView throws ClassCastException here.
    ShapeTextView tvTag = (ShapeTextView) rootView;

    return new LayoutTagItemBinding((ShapeTextView) rootView, tvTag);
  }
}
