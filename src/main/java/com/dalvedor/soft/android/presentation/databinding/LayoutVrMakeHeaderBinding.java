/*
 * Binds five child views of the header layout under a ConstraintLayout root: a RoundedImageView, a
 * ShapeTextView, two TextViews and a ShapeView. Every instance is built through bind, whether it
 * is called directly or from inflate. bind resolves the ids one after another and either returns a
 * fully populated binding or throws for the first id it cannot find. After creation the binding
 * holds only references and makes no further lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.module_common.ui.shapeview.ShapeView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutVrMakeHeaderBinding implements ViewBinding {
  /**
   * getRoot hands this back as a ConstraintLayout, matching the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCoverHeader;

  @NonNull
  public final ShapeTextView tvCoverHeader;

  @NonNull
  public final TextView tvDurationHeader;

  @NonNull
  public final TextView tvTagHeader;

  @NonNull
  public final ShapeView viewBgHeader;

  private LayoutVrMakeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCoverHeader, @NonNull ShapeTextView tvCoverHeader,
      @NonNull TextView tvDurationHeader, @NonNull TextView tvTagHeader,
      @NonNull ShapeView viewBgHeader) {
    this.rootView = rootView;
    this.ivCoverHeader = ivCoverHeader;
    this.tvCoverHeader = tvCoverHeader;
    this.tvDurationHeader = tvDurationHeader;
    this.tvTagHeader = tvTagHeader;
    this.viewBgHeader = viewBgHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVrMakeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVrMakeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets LayoutParams generated by that parent even though it
    // is not attached at this point.
    View root = inflater.inflate(R.layout.layout_vr_make_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVrMakeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view does not make bind return null; it exits this block and ends in an exception,
    // so callers never get a partial binding.
    missingId: {
      id = R.id.ivCoverHeader;
      RoundedImageView ivCoverHeader = rootView.findViewById(id);
      if (ivCoverHeader == null) {
        break missingId;
      }

      id = R.id.tvCoverHeader;
      ShapeTextView tvCoverHeader = rootView.findViewById(id);
      if (tvCoverHeader == null) {
        break missingId;
      }

      id = R.id.tvDurationHeader;
      TextView tvDurationHeader = rootView.findViewById(id);
      if (tvDurationHeader == null) {
        break missingId;
      }

      id = R.id.tvTagHeader;
      TextView tvTagHeader = rootView.findViewById(id);
      if (tvTagHeader == null) {
        break missingId;
      }

      id = R.id.viewBgHeader;
      ShapeView viewBgHeader = rootView.findViewById(id);
      if (viewBgHeader == null) {
        break missingId;
      }

      // Example: a root that carries all five ids reaches this line after five successful lookups
      // and yields a binding whose getRoot is that same root.
      return new LayoutVrMakeHeaderBinding((ConstraintLayout) rootView, ivCoverHeader, tvCoverHeader,
          tvDurationHeader, tvTagHeader, viewBgHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
