/*
 * Binds a layout that has no child views to keep, so the binding holds only a root View. Unlike
 * the other bindings here, inflate always attaches the layout to the given parent and then binds
 * the parent itself. As a result, getRoot returns that parent rather than the inflated view.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class DividerE3e4e5MarginStart15Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerE3e4e5MarginStart15Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerE3e4e5MarginStart15Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null checks turn a null argument into a NullPointerException naming it, before the
    // inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, this overload adds the layout to parent; the return value
    // is ignored and parent is bound instead.
    inflater.inflate(R.layout.divider_e3e4e5_margin_start_15, parent);
    return bind(parent);
  }

  @NonNull
  public static DividerE3e4e5MarginStart15Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerE3e4e5MarginStart15Binding(rootView);
  }
}
