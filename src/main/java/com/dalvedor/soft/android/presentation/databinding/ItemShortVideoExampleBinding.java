/*
 * Wraps the item_short_video_example layout, a ConstraintLayout root with three images (ivCover,
 * ivPlay, ivTag), the ShapeTextView tvChoose and the TextView tvTitle. inflate creates the views
 * and hands the root to bind. bind reads its ids from three different R classes, so the layout
 * must declare each id under the class bind reads it from. bind returns a binding only after all
 * five views are found.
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

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemShortVideoExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  /**
   * Typed as ShapeTextView from module_common. The assignment in bind casts the found view to this
   * type.
   */
  @NonNull
  public final ShapeTextView tvChoose;

  @NonNull
  public final TextView tvTitle;

  private ItemShortVideoExampleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull ImageView ivTag, @NonNull ShapeTextView tvChoose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.tvChoose = tvChoose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no LayoutParams from the inflater
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_short_video_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoExampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCover is looked up first, so it is the id named when several views are missing at once.
      id = com.dalvedor.soft.android.Presentation.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      // ivPlay and tvTitle resolve through com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(com.dalvedor.dynamic.R.id.ivPlay);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(R.id.ivTag);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      ShapeTextView tvChoose = rootView.findViewById(R.id.tvChoose);
      if (tvChoose == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.dalvedor.dynamic.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShortVideoExampleBinding((ConstraintLayout) rootView, ivCover, ivPlay, ivTag,
          tvChoose, tvTitle);
    }
    // id holds the value set in the step whose lookup failed, and it may belong to any of the
    // three R classes. getResourceName still names it, as long as these resources know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
