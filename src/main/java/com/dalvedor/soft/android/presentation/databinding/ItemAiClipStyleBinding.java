/*
 * Wraps item_ai_clip_style, a layout made of one ShapeTextView, so the root and tvContent are the
 * same view.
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

public final class ItemAiClipStyleBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvContent;

  private ItemAiClipStyleBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching stays false so the inflated root comes
    // back for bind, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_clip_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipStyleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent is the root itself, not a child found by ID, so no view can be missing; only a
    // null root or a root of the wrong type fails.
    ShapeTextView tvContent = (ShapeTextView) rootView;

    return new ItemAiClipStyleBinding((ShapeTextView) rootView, tvContent);
  }
}
