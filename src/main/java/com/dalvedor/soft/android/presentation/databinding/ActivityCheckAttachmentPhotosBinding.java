/*
 * Binds the activity_check_attachment_photos layout to two typed fields, a RecyclerView and a
 * TitleBar. The inflate methods build the tree and call bind, which either returns a binding with
 * both views or throws a NullPointerException naming the missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityCheckAttachmentPhotosBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAttachmentPhotos;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCheckAttachmentPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAttachmentPhotos, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvAttachmentPhotos = rvAttachmentPhotos;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAttachmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAttachmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_check_attachment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAttachmentPhotosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rv_attachment_photos;
      RecyclerView rvAttachmentPhotos = rootView.findViewById(id);
      if (rvAttachmentPhotos == null) {
        break missingId;
      }

      // The title bar id comes from another R class but is looked up under the same rootView.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the root cast can still throw if the top
      // view is not a LinearLayout.
      return new ActivityCheckAttachmentPhotosBinding((LinearLayout) rootView, rvAttachmentPhotos,
          titleBar);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
