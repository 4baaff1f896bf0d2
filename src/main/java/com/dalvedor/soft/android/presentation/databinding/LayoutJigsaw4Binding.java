/*
 * Gives typed access to the view tree of layout_jigsaw4: a LinearLayout root with three
 * FrameLayouts and three RotateImageViews. inflate produces the tree and delegates to bind. bind
 * resolves all six children by ID and either returns a binding holding them or throws, naming the
 * first child it could not find.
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

/**
 * Instances come only from bind through the private constructor. The final fields keep the same
 * view references for as long as the binding lives.
 */
public final class LayoutJigsaw4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent1;

  @NonNull
  public final FrameLayout flParent2;

  @NonNull
  public final FrameLayout flParent3;

  @NonNull
  public final RotateImageView riv1;

  @NonNull
  public final RotateImageView riv2;

  @NonNull
  public final RotateImageView riv3;

  private LayoutJigsaw4Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent1,
      @NonNull FrameLayout flParent2, @NonNull FrameLayout flParent3,
      @NonNull RotateImageView riv1, @NonNull RotateImageView riv2,
      @NonNull RotateImageView riv3) {
    this.rootView = rootView;
    this.flParent1 = flParent1;
    this.flParent2 = flParent2;
    this.flParent3 = flParent3;
    this.riv1 = riv1;
    this.riv2 = riv2;
    this.riv3 = riv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsaw4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsaw4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false gives the root the parent's layout parameters without adding
    // it. The addView call that follows attaches it only on request, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_jigsaw4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsaw4Binding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still holding the failed lookup's ID, which
    // the exception then reports. Because lookups run from fl_parent1 to riv3, the earliest absent
    // view in that order is the one named.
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
      FrameLayout flParent3 = rootView.findViewById(id);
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

      id = R.id.riv3;
      RotateImageView riv3 = rootView.findViewById(id);
      if (riv3 == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root type throws ClassCastException even
      // though every child was found.
      return new LayoutJigsaw4Binding((LinearLayout) rootView, flParent1, flParent2, flParent3,
          riv1, riv2, riv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
