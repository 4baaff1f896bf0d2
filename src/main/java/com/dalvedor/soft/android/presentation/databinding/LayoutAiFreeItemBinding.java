/*
 * Binds the layout_ai_free_item layout, whose root is itself the title ShapeTextView, so the
 * binding needs no child lookups. The inflate overloads create the view and call bind. bind checks
 * for null and casts the root.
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

public final class LayoutAiFreeItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvTitle;

  private LayoutAiFreeItemBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_free_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiFreeItemBinding bind(@NonNull View rootView) {
    // Explicit null check: with no findViewById call on the root, nothing else would reject a null
    // root before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and rootView refer to the same object; a root that is not a ShapeTextView throws
    // ClassCastException here.
    ShapeTextView tvTitle = (ShapeTextView) rootView;

    return new LayoutAiFreeItemBinding((ShapeTextView) rootView, tvTitle);
  }
}
