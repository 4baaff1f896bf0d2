/*
 * Gives typed access to the view tree of layout_jigsaw0. inflate builds the tree and passes it to
 * bind, which finds the RotateImageView riv1 and returns a binding whose root is a FrameLayout.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.RotateImageView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutJigsaw0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RotateImageView riv1;

  @NonNull
  public final FrameLayout rlParent1;

  private LayoutJigsaw0Binding(@NonNull FrameLayout rootView, @NonNull RotateImageView riv1,
      @NonNull FrameLayout rlParent1) {
    this.rootView = rootView;
    this.riv1 = riv1;
    this.rlParent1 = rlParent1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsaw0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsaw0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater use the parent's layout parameters without
    // attaching the root. The addView call then attaches it only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jigsaw0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsaw0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.riv1;
      RotateImageView riv1 = rootView.findViewById(id);
      if (riv1 == null) {
        break missingId;
      }

      // rlParent1 is the root itself rather than a child, so both fields hold one object. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rlParent1 = (FrameLayout) rootView;

      return new LayoutJigsaw0Binding((FrameLayout) rootView, riv1, rlParent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
