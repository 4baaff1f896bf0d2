/*
 * Binds the popup-window layout: a ConstraintLayout root with an ImageView ivTriangle and a
 * RecyclerView rvList. The inflate overloads inflate the layout, optionally attach it to a parent,
 * and hand the root to bind. bind resolves ivTriangle and then rvList, and returns a binding only
 * when both are found. A missing view ends in a NullPointerException that carries the resource
 * name of the first absent ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMorePopupwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private and fed only by bind, so both public views are non-null in any instance.
   */
  private LayoutMorePopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMorePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMorePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the popup's own root view.
    View root = inflater.inflate(R.layout.layout_more_popupwindow, parent, false);
    // This path needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMorePopupwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTriangle;
      // If a view with this ID exists but is not an ImageView, the cast throws ClassCastException
      // rather than the missing-view error.
      ImageView ivTriangle = (ImageView) rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      // rvList is resolved through com.dalvedor.dynamic.R rather than this package's R. The layout
      // has to use that ID, otherwise bind throws naming it.
      id = com.dalvedor.dynamic.R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutMorePopupwindowBinding((ConstraintLayout) rootView, ivTriangle, rvList);
    }
    // Reached only after a break. id is ivTriangle's ID if that failed, otherwise rvList's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
