/*
 * Gives typed access to the view tree of layout_jigsaw1, whose RelativeLayout root holds a View,
 * two RotateImageViews and a FrameLayout. inflate builds the tree and hands it to bind. bind looks
 * up each child in turn and stops at the first one that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.RotateImageView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutJigsaw1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerPoint;

  @NonNull
  public final RotateImageView riv1;

  @NonNull
  public final RotateImageView riv2;

  @NonNull
  public final RelativeLayout rlParent1;

  @NonNull
  public final FrameLayout rlParent2;

  private LayoutJigsaw1Binding(@NonNull RelativeLayout rootView, @NonNull View centerPoint,
      @NonNull RotateImageView riv1, @NonNull RotateImageView riv2,
      @NonNull RelativeLayout rlParent1, @NonNull FrameLayout rlParent2) {
    this.rootView = rootView;
    this.centerPoint = centerPoint;
    this.riv1 = riv1;
    this.riv2 = riv2;
    this.rlParent1 = rlParent1;
    this.rlParent2 = rlParent2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsaw1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsaw1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply. Attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jigsaw1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsaw1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last. When a lookup returns null, the break leaves the
    // block and the exception names that first missing view. Reordering the lookups changes which
    // ID is reported when several views are missing.
    missingId: {
      id = R.id.center_point;
      View centerPoint = rootView.findViewById(id);
      if (centerPoint == null) {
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

      // The root doubles as rlParent1, so no lookup is made for it. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlParent1 = (RelativeLayout) rootView;

      id = R.id.rl_parent2;
      FrameLayout rlParent2 = rootView.findViewById(id);
      if (rlParent2 == null) {
        break missingId;
      }

      return new LayoutJigsaw1Binding((RelativeLayout) rootView, centerPoint, riv1, riv2,
          rlParent1, rlParent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
