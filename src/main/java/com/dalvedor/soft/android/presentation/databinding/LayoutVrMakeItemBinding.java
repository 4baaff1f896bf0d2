/*
 * Binds six child views of an item layout under a ConstraintLayout root: a RoundedImageView, an
 * ImageView ivDelete, a ShapeTextView, duration and tag TextViews, and a ShapeView background.
 * Callers get an instance only from bind, either directly or through inflate. bind guarantees that
 * all six references are non-null, or it throws with the name of the missing id.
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
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.module_common.ui.shapeview.ShapeView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutVrMakeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeTextView tvCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ShapeView viewBg;

  /**
   * Arguments arrive in the same order as the lookups in bind.
   */
  private LayoutVrMakeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull ShapeTextView tvCover, @NonNull TextView tvDuration, @NonNull TextView tvTag,
      @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.tvCover = tvCover;
    this.tvDuration = tvDuration;
    this.tvTag = tvTag;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVrMakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVrMakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as a source of LayoutParams here; attachment follows below if
    // requested.
    View root = inflater.inflate(R.layout.layout_vr_make_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVrMakeItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in a row share one id variable, and after any break it holds the failing id. For
    // example, if the first two succeed and tvCover is absent, the message names tvCover.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCover;
      ShapeTextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Last lookup; if viewBg is missing, the five views already found are discarded and the
      // method throws.
      id = R.id.viewBg;
      ShapeView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutVrMakeItemBinding((ConstraintLayout) rootView, ivCover, ivDelete, tvCover,
          tvDuration, tvTag, viewBg);
    }
    // Builds the name from the resources of the root view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
