/*
 * Exposes the item_photo layout as typed fields. The layout is a FrameLayout root holding one
 * Button, three ImageViews and a RelativeLayout. inflate creates the tree and bind resolves all
 * five children by id. bind returns the binding only when each child is present, and otherwise
 * throws with the first missing id's resource name.
 */
package com.dalvedor.module.sdk.databinding;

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

import com.dalvedor.module.sdk.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * Typed as RelativeLayout, so the view at R.id.llContainer must be one, or the assignment from
   * findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContainer;

  private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull Button btDel,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImage, @NonNull ImageView ivPlaceholder,
      @NonNull RelativeLayout llContainer) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivPlaceholder = ivPlaceholder;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several ids use underscores (bt_del, iv_image, iv_placeholder) while the fields use camel
   * case. The exception message names the resource entry, so it shows the underscore spelling; for
   * example, it ends in bt_del when the Button is missing, and in that case no later lookup runs.
   */
  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_del;
      Button btDel = rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llContainer;
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all five children are found, so a root of another type
      // fails here with ClassCastException.
      return new ItemPhotoBinding((FrameLayout) rootView, btDel, ivIcon, ivImage, ivPlaceholder,
          llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
