/*
 * Binds a tag item whose whole layout is a single ShapeTextView, so the root and the tvTitle field
 * are the same view object.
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

public final class LayoutHouseTagItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvTitle;

  private LayoutHouseTagItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_house_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseTagItemBinding bind(@NonNull View rootView) {
    // The null test is the only guard; there is no ID lookup because the title is the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both this cast and the one passed as root throw ClassCastException if the inflated root is
    // not a ShapeTextView; setting text on tvTitle therefore changes the root view directly.
    ShapeTextView tvTitle = (ShapeTextView) rootView;

    return new LayoutHouseTagItemBinding((ShapeTextView) rootView, tvTitle);
  }
}
