/*
 * Binds item_ai_material, a ConstraintLayout item with two ImageViews (imageView and ivVR), a
 * duration TextView and two ShapeTextViews, tvSelected and tvTag. bind looks up all five children
 * by IDs from the one imported R class, in field order, and stops at the first one missing.
 * inflate only creates the tree and delegates to bind, and callers reach every child through the
 * public final fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemAiMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivVR;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvSelected;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemAiMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivVR, @NonNull TextView tvDuration,
      @NonNull ShapeTextView tvSelected, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivVR = ivVR;
    this.tvDuration = tvDuration;
    this.tvSelected = tvSelected;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the call returns the inflated root, not the parent; the parent
    // still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // If ivVR is absent, bind fails at this step even when the later views exist, because the
      // block breaks before it looks them up.
      id = R.id.ivVR;
      ImageView ivVR = rootView.findViewById(id);
      if (ivVR == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      ShapeTextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached with all five views non-null; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemAiMaterialBinding((ConstraintLayout) rootView, imageView, ivVR, tvDuration,
          tvSelected, tvTag);
    }
    // Example: with imageView and ivVR found but tvDuration missing, id holds R.id.tvDuration and
    // the message ends with "id/tvDuration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
