/*
 * Pairs the dialog_free layout's ConstraintLayout root with two ImageViews and a TextView. inflate
 * builds the view tree and passes it to bind. bind looks up the three children by id and throws a
 * NullPointerException naming the first id not present.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvLimitTime;

  private DialogFreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPoster, @NonNull TextView tvLimitTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPoster = ivPoster;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value at the root, and parent only supplies layout params. Attaching
    // is done below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Both image ids come from com.dalvedor.dynamic.R, and tvLimitTime's comes from this
      // module's R.
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.ivPoster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      TextView tvLimitTime = rootView.findViewById(id);
      if (tvLimitTime == null) {
        break missingId;
      }

      return new DialogFreeBinding((ConstraintLayout) rootView, ivClose, ivPoster, tvLimitTime);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels apart from variables. id holds the last id tried, for example R.id.tvLimitTime when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
