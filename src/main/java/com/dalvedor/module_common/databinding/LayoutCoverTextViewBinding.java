/*
 * Binds layout_cover_text_view, a ConstraintLayout root with a close ImageView, a StrokeTextView
 * and a plain background View. The root is exposed twice: as the private rootView returned by
 * getRoot, and as the public clRoot. bind casts the root first, then looks up ivClose, tvCover and
 * viewBg in that order and throws on the first missing one. inflate only builds the tree and
 * delegates to bind.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.StrokeTextView;

/**
 * Use the static functions to create the binding object.
 */
public final class LayoutCoverTextViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clRoot;

  @NonNull public final ImageView ivClose;

  @NonNull public final StrokeTextView tvCover;

  @NonNull public final View viewBg;

  private LayoutCoverTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull StrokeTextView tvCover,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.tvCover = tvCover;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cover_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverTextViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child exists.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCover;
      StrokeTextView tvCover = (StrokeTextView) rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg is kept as a plain View, so a view of any type with this ID is accepted.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutCoverTextViewBinding((ConstraintLayout) rootView, clRoot, ivClose, tvCover,
          viewBg);
    }
    // Reached only by a break. id then holds the ID of the first missing child, e.g. R.id.tvCover
    // when ivClose exists but tvCover does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
