/*
 * Binds an ImageView and two ShapeTextViews from a ConstraintLayout layout, and fails at once if
 * any of the three cannot be found by id.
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

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutVrLoadingEmptyBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as the ConstraintLayout that the layout declares
   * at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ShapeTextView tvGo;

  @NonNull
  public final ShapeTextView tvTry;

  private LayoutVrLoadingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull ShapeTextView tvGo, @NonNull ShapeTextView tvTry) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvGo = tvGo;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVrLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVrLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind does all of the lookups, so it behaves the same on a root inflated here or one inflated
    // elsewhere.
    View root = inflater.inflate(R.layout.layout_vr_loading_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVrLoadingEmptyBinding bind(@NonNull View rootView) {
    int id;
    // When views are missing, the one reported is whichever of ivEmpty, tvGo or tvTry comes first
    // in this order.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvGo;
      ShapeTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTry;
      ShapeTextView tvTry = rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new LayoutVrLoadingEmptyBinding((ConstraintLayout) rootView, ivEmpty, tvGo, tvTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing id rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
