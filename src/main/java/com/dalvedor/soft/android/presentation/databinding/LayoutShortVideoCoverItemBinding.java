/*
 * Wraps the short video cover item layout so callers reach its three child views through typed
 * final fields instead of repeated lookups. Either inflate overload reads the layout and hands its
 * root to bind, which finds each child by ID and then builds the instance. bind can also be called
 * on a view that was inflated elsewhere. A missing child makes bind throw before any object
 * exists, so every field of a returned binding is set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.StrokeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutShortVideoCoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final StrokeTextView tvCover;

  private LayoutShortVideoCoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCover, @NonNull ImageView ivStatus,
      @NonNull StrokeTextView tvCover) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.ivStatus = ivStatus;
    this.tvCover = tvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left off here and done by addView below, so passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_short_video_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoCoverItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clCover;
      ConstraintLayout clCover = rootView.findViewById(id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCover;
      StrokeTextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root fails here with
      // ClassCastException, even though every lookup succeeded.
      return new LayoutShortVideoCoverItemBinding((ConstraintLayout) rootView, clCover, ivStatus,
          tvCover);
    }
    // id still holds the last ID tried, which is the first one not found, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
