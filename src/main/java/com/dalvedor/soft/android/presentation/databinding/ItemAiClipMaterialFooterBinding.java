/*
 * Wraps item_ai_clip_material_footer, whose root is a ShapeFrameLayout with no bound children, so
 * the binding offers only getRoot.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ItemAiClipMaterialFooterBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  private ItemAiClipMaterialFooterBinding(@NonNull ShapeFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipMaterialFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipMaterialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflated root, not the parent, is returned and bound; addView
    // attaches it when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_ai_clip_material_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipMaterialFooterBinding bind(@NonNull View rootView) {
    // A Java cast lets null through, so this check is what stops a binding with a null root; a
    // non-null root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiClipMaterialFooterBinding((ShapeFrameLayout) rootView);
  }
}
