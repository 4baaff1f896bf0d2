/*
 * Wraps the item_photo_bottom_list layout, a LinearLayout root with an ImageView and a
 * RecyclerView. inflate builds the tree and bind looks up both children in that order before
 * constructing the binding. The first missing child is reported by its resource name.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemPhotoBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager, so the
   * caller must configure both before any items appear.
   */
  @NonNull
  public final RecyclerView rvPhotoItem;

  private ItemPhotoBottomListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull RecyclerView rvPhotoItem) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.rvPhotoItem = rvPhotoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With ic_close missing, id stays R.id.ic_close and rv_photo_item is never looked up, so only
   * one absent view is reported per call.
   */
  @NonNull
  public static ItemPhotoBottomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.rv_photo_item;
      RecyclerView rvPhotoItem = rootView.findViewById(id);
      if (rvPhotoItem == null) {
        break missingId;
      }

      return new ItemPhotoBottomListBinding((LinearLayout) rootView, icClose, rvPhotoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
