/*
 * Inflates or binds the layout_poster_center_item layout, whose ConstraintLayout root holds a
 * single RoundedImageView. Both inflate overloads end in bind, which builds the instance only if
 * ivPoster is found and otherwise throws a NullPointerException naming that id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.RoundedImageView;

public final class LayoutPosterCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivPoster;

  private LayoutPosterCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivPoster) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, reaches bind; addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_poster_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterCenterItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.ivPoster;
      RoundedImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; ivPoster may sit at any depth, since findViewById
      // searches the view and its descendants.
      return new LayoutPosterCenterItemBinding((ConstraintLayout) rootView, ivPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
