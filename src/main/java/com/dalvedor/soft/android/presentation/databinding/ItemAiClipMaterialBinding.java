/*
 * Binds item_ai_clip_material, a FrameLayout holding a rounded image, a delete icon and a duration
 * label. inflate builds the tree and hands the root to bind. bind resolves imageView, ivDelete and
 * tvDuration in that order and either returns them in one immutable binding or throws, naming the
 * first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemAiClipMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDuration;

  private ItemAiClipMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull ImageView ivDelete,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the call returns the inflated root rather than the parent; the
    // parent still shapes the root's layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ai_clip_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // imageView is typed RoundedImageView here, so the layout's view with this ID must be that
      // class or a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // ivDelete is looked up by an ID from com.dalvedor.dynamic.R; the view in the layout must carry
      // that exact value.
      id = com.dalvedor.dynamic.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemAiClipMaterialBinding((FrameLayout) rootView, imageView, ivDelete, tvDuration);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable
    // "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
