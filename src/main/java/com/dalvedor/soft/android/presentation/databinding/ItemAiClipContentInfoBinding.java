/*
 * Wraps the item_ai_clip_content_info layout, whose root is one ShapeTextView, so getRoot and
 * tvContent return the same view and bind needs no ID lookups.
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

public final class ItemAiClipContentInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvContent;

  private ItemAiClipContentInfoBinding(@NonNull ShapeTextView rootView,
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
  public static ItemAiClipContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflated view, not the parent, comes back and gets bound;
    // addView below attaches it when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_ai_clip_content_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipContentInfoBinding bind(@NonNull View rootView) {
    // A Java cast lets null through, so without this check the binding would be built with null
    // fields; here a null root fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeTextView tvContent = (ShapeTextView) rootView;

    return new ItemAiClipContentInfoBinding((ShapeTextView) rootView, tvContent);
  }
}
