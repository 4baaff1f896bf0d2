/*
 * Gives typed access to the single PhotoView in the item_image_pager layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up the PhotoView by id
 * and throws with the missing id's resource name if it is absent.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemImagePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivImage;

  private ItemImagePagerBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params during inflation. Attachment happens separately, so
   * bind always gets the LinearLayout root and never the parent.
   */
  @NonNull
  public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivImage;
      PhotoView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only after ivImage is found. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ItemImagePagerBinding((LinearLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
