/*
 * Binds three child views of the item_message_func layout: a DragIndicatorView, a head image and a
 * function-name text. The top view must be a ConstraintLayout. inflate creates the view tree and
 * calls bind. bind looks up drag_view, head_image and tv_func_name in that order, and returns a
 * holder only when all three exist; otherwise it throws naming the first missing ID.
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

import com.dalvedor.module.sdk.ui.DragIndicatorView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemMessageFuncBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DragIndicatorView dragView;

  public final ImageView headImage;

  public final TextView tvFuncName;

  private ItemMessageFuncBinding(ConstraintLayout rootView, DragIndicatorView dragView,
      ImageView headImage, TextView tvFuncName) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.headImage = headImage;
    this.tvFuncName = tvFuncName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. The view is attached through the
    // addView call below, and only when attachToParent is true and parent is not null.
    View root = inflater.inflate(R.layout.item_message_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFuncBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out with id left at that ID. For example, a missing head_image
    // after a found drag_view reports head_image, and tv_func_name is never searched.
    missingId: {
      id = R.id.drag_view;
      // Assigning to DragIndicatorView casts the lookup result, so a view with this ID of another
      // class throws ClassCastException here instead of the missing-view exception.
      DragIndicatorView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      TextView tvFuncName = rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      // With all three present, the final cast requires the top view to be a ConstraintLayout.
      return new ItemMessageFuncBinding((ConstraintLayout) rootView, dragView, headImage,
          tvFuncName);
    }
    // The resource name of the failed ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
