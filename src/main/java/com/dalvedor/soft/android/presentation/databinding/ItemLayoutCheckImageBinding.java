/*
 * Binds the two ImageButtons of the item_layout_check_image layout, ivItem and ivItemDelete, to
 * fields under a RelativeLayout top view. inflate builds the tree and passes it to bind. bind
 * finds both buttons in order and builds the holder, or throws naming the first ID that was
 * missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemLayoutCheckImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton ivItem;

  public final ImageButton ivItemDelete;

  private ItemLayoutCheckImageBinding(RelativeLayout rootView, ImageButton ivItem,
      ImageButton ivItemDelete) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivItemDelete = ivItemDelete;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCheckImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCheckImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this point. The view joins the parent solely
    // through the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_check_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCheckImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // iv_item is checked first. If it is missing, the message names iv_item even when
    // iv_item_delete is also absent, since that second lookup never runs.
    missingId: {
      id = R.id.iv_item;
      ImageButton ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_item_delete;
      ImageButton ivItemDelete = rootView.findViewById(id);
      if (ivItemDelete == null) {
        break missingId;
      }

      // Reached only with both buttons found. A top view that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemLayoutCheckImageBinding((RelativeLayout) rootView, ivItem, ivItemDelete);
    }
    // The numeric id is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
