/*
 * Binds item_common_popupwindow, a layout made of one ShapeTextView that is both the root and
 * tvContent. Views reach the binding either through inflate, which inflates and then calls bind,
 * or directly through bind on an existing row view. No child lookup happens, so bind cannot fail
 * on a missing ID, only on a null or non-ShapeTextView argument.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

import java.util.Objects;

/**
 * Use the static functions to create the binding object.
 */
public final class ItemCommonPopupwindowBinding implements ViewBinding {

  @NonNull private final ShapeTextView rootView;

  @NonNull public final ShapeTextView tvContent;

  private ItemCommonPopupwindowBinding(@NonNull ShapeTextView rootView,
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
  public static ItemCommonPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_popupwindow, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPopupwindowBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView,"rootView");
      ShapeTextView tvContent = (ShapeTextView)rootView;

    return new ItemCommonPopupwindowBinding((ShapeTextView) rootView, tvContent);
  }
}
