/*
 * Binds the item_tracking_photo layout: a FrameLayout root, a Button, two ImageViews and a
 * RelativeLayout stored as llContainer. inflate creates the view tree and delegates to bind. bind
 * resolves the four children in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemTrackingPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as RelativeLayout; the assignment from findViewById in bind throws ClassCastException if
   * the view with this ID is of another type.
   */
  @NonNull
  public final RelativeLayout llContainer;

  private ItemTrackingPhotoBinding(@NonNull FrameLayout rootView, @NonNull Button btDel,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImage, @NonNull RelativeLayout llContainer) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.item_tracking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackingPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is bt_del, ivIcon, iv_image, llContainer, so when several are missing the
      // message names the earliest of these.
      Button btDel = rootView.findViewById(R.id.bt_del);
      if (btDel == null) {
        id = R.id.bt_del;
        break missingId;
      }

      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }

      RelativeLayout llContainer = rootView.findViewById(R.id.llContainer);
      if (llContainer == null) {
        id = R.id.llContainer;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemTrackingPhotoBinding((FrameLayout) rootView, btDel, ivIcon, ivImage,
          llContainer);
    }
    // Reached only through a break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
