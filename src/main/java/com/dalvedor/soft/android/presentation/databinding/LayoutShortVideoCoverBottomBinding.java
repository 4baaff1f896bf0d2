/*
 * Binds the layout_short_video_cover_bottom layout: a ConstraintLayout root with a TextView, an
 * ImageView, two ShapeTextViews and a plain View. inflate builds the tree and calls bind. bind
 * resolves five ids in order and throws NullPointerException with the first missing one's name,
 * otherwise returning a binding whose fields are all non-null.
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

public final class LayoutShortVideoCoverBottomBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; the five public views are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coverShow;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final View viewGuide;

  /**
   * Private; only bind constructs instances, after each lookup has returned non-null.
   */
  private LayoutShortVideoCoverBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coverShow, @NonNull ImageView ivGuide, @NonNull ShapeTextView tvAdd,
      @NonNull ShapeTextView tvSave, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.coverShow = coverShow;
    this.ivGuide = ivGuide;
    this.tvAdd = tvAdd;
    this.tvSave = tvSave;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoCoverBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoCoverBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it; the manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_short_video_cover_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoCoverBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cover_show;
      TextView coverShow = rootView.findViewById(id);
      if (coverShow == null) {
        break missingId;
      }

      // This id and the next three come from com.dalvedor.soft.android.Presentation.R. Only
      // cover_show uses this module's R.
      id = com.dalvedor.soft.android.Presentation.R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_add;
      // The result is cast to ShapeTextView on assignment, so a plain TextView under tv_add throws
      // ClassCastException rather than the missing-view exception.
      ShapeTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_save;
      ShapeTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.view_guide;
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutShortVideoCoverBottomBinding((ConstraintLayout) rootView, coverShow, ivGuide,
          tvAdd, tvSave, viewGuide);
    }
    // id holds the id whose lookup failed; for example, a missing view_guide gives a message
    // ending with id/view_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
