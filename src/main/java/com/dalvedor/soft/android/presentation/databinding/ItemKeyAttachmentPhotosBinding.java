/*
 * Holds the image view, the delete image view and the note text view of the
 * item_key_attachment_photos layout under a RelativeLayout top view. The inflate overloads create
 * the tree and delegate to bind. bind checks the three IDs in order and returns a holder only when
 * all three are present; otherwise it throws with the missing ID's name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemKeyAttachmentPhotosBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivImage;

  public final ImageView mIvDelete;

  public final TextView tvAttachmentPhotoNote;

  private ItemKeyAttachmentPhotosBinding(RelativeLayout rootView, ImageView ivImage,
      ImageView mIvDelete, TextView tvAttachmentPhotoNote) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mIvDelete = mIvDelete;
    this.tvAttachmentPhotoNote = tvAttachmentPhotoNote;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyAttachmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyAttachmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the view is added at most once, by the explicit addView
    // below, and only when a non-null parent was supplied with attachToParent true.
    View root = inflater.inflate(R.layout.item_key_attachment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyAttachmentPhotosBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in the order iv_image, mIvDelete, tv_attachment_photo_note. If both the first
    // and the third are absent, only iv_image is reported, because the first break skips the rest.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The lookup succeeds only if the view in this layout carries the same ID value as this
      // constant from the other package's class.
      id = com.dalvedor.soft.android.Presentation.R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.tv_attachment_photo_note;
      TextView tvAttachmentPhotoNote = rootView.findViewById(id);
      if (tvAttachmentPhotoNote == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or the cast throws ClassCastException after every
      // child lookup has already passed.
      return new ItemKeyAttachmentPhotosBinding((RelativeLayout) rootView, ivImage, mIvDelete,
          tvAttachmentPhotoNote);
    }
    // id still holds whichever ID failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
