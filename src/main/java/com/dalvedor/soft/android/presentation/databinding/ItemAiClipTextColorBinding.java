/*
 * Binds item_ai_clip_text_color, a ShapeFrameLayout whose one required child is the ivChecked
 * image. bind looks it up by ID and throws with the ID's resource name if it is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ItemAiClipTextColorBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  private ItemAiClipTextColorBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ImageView ivChecked) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflated root, not the parent, is returned and bound; the
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_clip_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipTextColorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      // Reached only when ivChecked was found; rootView must be a ShapeFrameLayout, or the cast
      // throws ClassCastException.
      return new ItemAiClipTextColorBinding((ShapeFrameLayout) rootView, ivChecked);
    }
    // ivChecked is the only lookup, so id is R.id.ivChecked here and the message always names
    // ivChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
