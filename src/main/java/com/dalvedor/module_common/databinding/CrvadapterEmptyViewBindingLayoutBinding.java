/*
 * Wraps the root view of the crvadapter_empty_view_binding_layout layout, which exposes no child
 * views. Callers either inflate the layout through inflate, which always ends in bind, or pass an
 * already inflated view straight to bind. getRoot then returns that same view.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

public final class CrvadapterEmptyViewBindingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CrvadapterEmptyViewBindingLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CrvadapterEmptyViewBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrvadapterEmptyViewBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view.
    // Attachment happens only through the addView call below, so the view is added to the parent
    // at most once.
    View root = inflater.inflate(R.layout.crvadapter_empty_view_binding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrvadapterEmptyViewBindingLayoutBinding bind(@NonNull View rootView) {
    // This layout needs no child lookups, so a null root is the only case rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CrvadapterEmptyViewBindingLayoutBinding(rootView);
  }
}
