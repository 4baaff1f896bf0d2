/*
 * Binds the delete icon, progress view and description text of the dialog_video_download layout.
 * Unlike the dialogs above, its root is a LinearLayout, and getRoot returns that type. inflate
 * builds the tree and passes the root to bind. bind looks up the three ids in order and builds an
 * instance only when all are present.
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

import com.dalvedor.android.ui.widget.ProgressView;
import com.dalvedor.soft.android.presentation.R;

public final class DialogVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvDesc;

  private DialogVideoDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ProgressView progressView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.progressView = progressView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the next line adds the root to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break leaves id on the view that could not be
    // found.
    missingId: {
      // ivDelete and tvDesc use ids from com.dalvedor.dynamic.R, while progressView uses this
      // module's id.
      id = com.dalvedor.dynamic.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast here is to LinearLayout. A layout with another kind of top view fails with
      // ClassCastException once all three lookups pass.
      return new DialogVideoDownloadBinding((LinearLayout) rootView, ivDelete, progressView, tvDesc);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
