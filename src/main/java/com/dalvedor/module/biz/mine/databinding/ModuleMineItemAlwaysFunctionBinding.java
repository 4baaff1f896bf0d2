/*
 * Binds the layout module_mine_item_always_function to its ConstraintLayout root, two image views
 * and one text view. inflate builds the layout and passes it to bind, which returns an instance
 * only when all three ids resolve beneath the root. Otherwise bind throws, naming the first id
 * that was missing.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemAlwaysFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunctionImage;

  @NonNull
  public final ImageView ivRemoveFunction;

  @NonNull
  public final TextView tvFunctionImage;

  /**
   * Only bind calls this constructor, after all three lookups have succeeded.
   */
  private ModuleMineItemAlwaysFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFunctionImage, @NonNull ImageView ivRemoveFunction,
      @NonNull TextView tvFunctionImage) {
    this.rootView = rootView;
    this.ivFunctionImage = ivFunctionImage;
    this.ivRemoveFunction = ivRemoveFunction;
    this.tvFunctionImage = tvFunctionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemAlwaysFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemAlwaysFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root instead of parent because false is always passed; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_item_always_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemAlwaysFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // The three ids are checked in order: iv_function_image, then iv_remove_function, then
    // tv_function_image; the first one missing is the only one reported.
    missingId: {
      id = R.id.iv_function_image;
      ImageView ivFunctionImage = rootView.findViewById(id);
      if (ivFunctionImage == null) {
        break missingId;
      }

      id = R.id.iv_remove_function;
      ImageView ivRemoveFunction = rootView.findViewById(id);
      if (ivRemoveFunction == null) {
        break missingId;
      }

      id = R.id.tv_function_image;
      TextView tvFunctionImage = rootView.findViewById(id);
      if (tvFunctionImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // children were found.
      return new ModuleMineItemAlwaysFunctionBinding((ConstraintLayout) rootView, ivFunctionImage,
          ivRemoveFunction, tvFunctionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
