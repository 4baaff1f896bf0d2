/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding holds no child references and
 * getRoot returns the list directly.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutFootprintMapSimpleListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutFootprintMapSimpleListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootprintMapSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootprintMapSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same sequence as the other bindings: inflate, then optionally add to the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_footprint_map_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootprintMapSimpleListBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only checks are this explicit null test and the cast
    // below; a root of any other type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFootprintMapSimpleListBinding((RecyclerView) rootView);
  }
}
