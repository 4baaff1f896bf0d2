/*
 * Wraps a layout whose root is itself a PopArrowView and has no child fields. inflate builds the
 * tree, and bind only checks the root and casts it. The binding therefore holds one reference,
 * returned by getRoot.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.PopArrowView;

public final class ModuleSdkLayoutPopwinArrowInListBinding implements ViewBinding {
  @NonNull
  private final PopArrowView rootView;

  private ModuleSdkLayoutPopwinArrowInListBinding(@NonNull PopArrowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PopArrowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutPopwinArrowInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutPopwinArrowInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sdk_layout_popwin_arrow_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutPopwinArrowInListBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding whose non-null root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ModuleSdkLayoutPopwinArrowInListBinding((PopArrowView) rootView);
  }
}
