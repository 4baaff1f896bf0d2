/*
 * Wraps the root of the second time pop-window layout, an ArrowRectangleView, with no child views
 * bound. Either inflate overload builds the layout and passes the root to bind. bind only guards
 * against null and casts, so it never fails over an id.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView;

/**
 * A view binding class for the layout file R.layout.module_mine_time_pop_window2.
 */
public final class ModuleMineTimePopWindow2Binding implements ViewBinding {
  @NonNull
  private final ArrowRectangleView rootView;

  private ModuleMineTimePopWindow2Binding(@NonNull ArrowRectangleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ArrowRectangleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineTimePopWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineTimePopWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false yields parent-based layout params, yet the view
    // stays detached.
    View root = inflater.inflate(R.layout.module_mine_time_pop_window2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineTimePopWindow2Binding bind(@NonNull View rootView) {
    // An explicit null check, since the NonNull annotation alone does not block a null root at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ArrowRectangleView.
    return new ModuleMineTimePopWindow2Binding((ArrowRectangleView) rootView);
  }
}
