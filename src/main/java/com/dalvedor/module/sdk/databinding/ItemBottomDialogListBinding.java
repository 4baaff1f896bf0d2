/*
 * Maps the item_bottom_dialog_list layout, a LinearLayout with one ImageView and one TextView,
 * onto a binding object. Inflating goes through bind, which finds both views under the root by id
 * and builds the binding. If either is missing, bind throws NullPointerException with the resource
 * name of whichever id it could not find first.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemBottomDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the binding's whole life, since bind refuses to build an instance without it.
   */
  @NonNull
  public final ImageView ivBottomDialogItem;

  @NonNull
  public final TextView tvBottomDialogItem;

  private ItemBottomDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomDialogItem, @NonNull TextView tvBottomDialogItem) {
    this.rootView = rootView;
    this.ivBottomDialogItem = ivBottomDialogItem;
    this.tvBottomDialogItem = tvBottomDialogItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-specific layout params
    // while leaving addView to the flag below. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the text view, so when neither is present the image's id is the one
      // reported.
      id = R.id.iv_bottom_dialog_item;
      ImageView ivBottomDialogItem = rootView.findViewById(id);
      if (ivBottomDialogItem == null) {
        break missingId;
      }

      id = R.id.tv_bottom_dialog_item;
      TextView tvBottomDialogItem = rootView.findViewById(id);
      if (tvBottomDialogItem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemBottomDialogListBinding((LinearLayout) rootView, ivBottomDialogItem,
          tvBottomDialogItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
