/*
 * Binds the module_mine_layout_horizontal_image_item layout: a FrameLayout root with a Button and
 * an ImageView. The inflate overloads create the view tree and delegate to bind. bind finds both
 * children and then builds the binding through the private constructor.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineLayoutHorizontalImageItemBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; kept private so it is set only by bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDel;

  @NonNull
  public final ImageView ivImage;

  private ModuleMineLayoutHorizontalImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button btDel, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineLayoutHorizontalImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the FrameLayout comes back detached and without
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineLayoutHorizontalImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the LayoutParams type. attachToRoot stays false so the FrameLayout
    // itself is returned and bound.
    View root = inflater.inflate(R.layout.module_mine_layout_horizontal_image_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineLayoutHorizontalImageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_del;
      Button btDel = rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, even when both
      // children exist.
      return new ModuleMineLayoutHorizontalImageItemBinding((FrameLayout) rootView, btDel, ivImage);
    }
    // If bt_del is missing, for example, iv_image is never looked up, and the message names
    // <package>:id/bt_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
