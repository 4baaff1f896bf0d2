/*
 * Binds the dialog_videos_download layout under a LinearLayout root. It uses the same ivDelete and
 * tvDesc ids as DialogVideoDownloadBinding, but has an ImageView named ivLoading where that class
 * has a ProgressView. inflate builds the tree and passes the root to bind. bind checks the three
 * ids in order and returns an instance only when all are found, and throws otherwise.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogVideosDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvDesc;

  private DialogVideosDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLoading, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLoading = ivLoading;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideosDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideosDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching, if requested, is done by the next line and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_videos_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideosDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the exact view that was
    // not found.
    missingId: {
      // ivDelete and tvDesc ids come from com.dalvedor.dynamic.R, and ivLoading uses this module's R.
      id = com.dalvedor.dynamic.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new DialogVideosDownloadBinding((LinearLayout) rootView, ivDelete, ivLoading, tvDesc);
    }
    // The id is converted to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
