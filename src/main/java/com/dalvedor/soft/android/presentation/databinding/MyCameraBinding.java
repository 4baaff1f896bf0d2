/*
 * Wraps a RelativeLayout holding a SurfaceView, a plain View and a ViewfinderView from the
 * lib_zxing library, and exposes them as final fields. The inflate overloads build the tree and
 * pass its root to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class MyCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  /**
   * Looked up as plain View, so any view type with this id passes the check.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewfinderView viewfinderView;

  private MyCameraBinding(@NonNull RelativeLayout rootView, @NonNull SurfaceView previewView,
      @NonNull View view, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.view = view;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(R.id.preview_view);
      if (previewView == null) {
        break missingId;
      }

      // This id comes from a different R class than the other two.
      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(com.dalvedor.dynamic.R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // findViewById returns a generic type, so a view under this id that is not a ViewfinderView
      // throws ClassCastException at this assignment.
      ViewfinderView viewfinderView = rootView.findViewById(R.id.viewfinder_view);
      if (viewfinderView == null) {
        break missingId;
      }

      return new MyCameraBinding((RelativeLayout) rootView, previewView, view, viewfinderView);
    }
    // Example: if preview_view and view are found but viewfinder_view is not, id holds the
    // viewfinder_view id and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
