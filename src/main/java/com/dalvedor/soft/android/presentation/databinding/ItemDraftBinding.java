/*
 * Wraps the item_draft layout so callers reach its seven child views through typed final fields
 * instead of repeated id lookups. Either inflate overload creates the view tree and hands it to
 * bind, which finds every child once and builds the holder. bind can also wrap a tree inflated
 * elsewhere. A holder is only built when all seven children are present, so each field can be read
 * without a null check.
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

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The field named view is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private ItemDraftBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivMore, @NonNull TextView tvDuration, @NonNull TextView tvSize,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate, @NonNull View view) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached, so
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvSize;
      TextView tvSize = rootView.findViewById(com.dalvedor.dynamic.R.id.tvSize);
      if (tvSize == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.dalvedor.dynamic.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(R.id.tvUpdate);
      if (tvUpdate == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(com.dalvedor.dynamic.R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemDraftBinding((ConstraintLayout) rootView, ivCover, ivMore, tvDuration, tvSize,
          tvTitle, tvUpdate, view);
    }
    // Only a break reaches this line, with id holding the first lookup that returned null. For
    // example, if ivMore is absent after ivCover was found, id is R.id.ivMore and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
