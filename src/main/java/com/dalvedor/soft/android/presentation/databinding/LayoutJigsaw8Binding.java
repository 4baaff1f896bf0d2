/*
 * Gives typed access to the view tree of layout_jigsaw8: a LinearLayout root with two
 * FrameLayouts, a plain View under fl_parent3, and two RotateImageViews. inflate builds the tree
 * and passes it to bind. bind finds all five views by ID or throws, naming the first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.RotateImageView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutJigsaw8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent1;

  @NonNull
  public final FrameLayout flParent2;

  /**
   * Typed only as View, so callers get no FrameLayout methods from this field despite its name.
   */
  @NonNull
  public final View flParent3;

  @NonNull
  public final RotateImageView riv1;

  @NonNull
  public final RotateImageView riv2;

  private LayoutJigsaw8Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent1,
      @NonNull FrameLayout flParent2, @NonNull View flParent3, @NonNull RotateImageView riv1,
      @NonNull RotateImageView riv2) {
    this.rootView = rootView;
    this.flParent1 = flParent1;
    this.flParent2 = flParent2;
    this.flParent3 = flParent3;
    this.riv1 = riv1;
    this.riv2 = riv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsaw8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsaw8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below when
    // requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_jigsaw8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsaw8Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id holding that view's ID. The lookup order,
    // from fl_parent1 through riv2, decides which missing view is reported.
    missingId: {
      id = R.id.fl_parent1;
      FrameLayout flParent1 = rootView.findViewById(id);
      if (flParent1 == null) {
        break missingId;
      }

      id = R.id.fl_parent2;
      FrameLayout flParent2 = rootView.findViewById(id);
      if (flParent2 == null) {
        break missingId;
      }

      id = R.id.fl_parent3;
      // Looked up as a plain View, so whatever view type carries fl_parent3 is accepted here
      // without a cast.
      View flParent3 = rootView.findViewById(id);
      if (flParent3 == null) {
        break missingId;
      }

      id = R.id.riv1;
      RotateImageView riv1 = rootView.findViewById(id);
      if (riv1 == null) {
        break missingId;
      }

      id = R.id.riv2;
      RotateImageView riv2 = rootView.findViewById(id);
      if (riv2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new LayoutJigsaw8Binding((LinearLayout) rootView, flParent1, flParent2, flParent3,
          riv1, riv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
