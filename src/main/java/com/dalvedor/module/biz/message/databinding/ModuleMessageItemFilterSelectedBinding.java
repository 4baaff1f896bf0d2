/*
 * Wraps a layout that consists of a single TextView, so the binding has no child fields and
 * getRoot is the only view it exposes. Both inflate methods delegate to bind, which checks the
 * root for null and casts it.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemFilterSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so instances come only from bind after its null check.
   */
  private ModuleMessageItemFilterSelectedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemFilterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; when attachToParent is true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.module_message_item_filter_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemFilterSelectedBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only thing that stops a null root
    // from being bound.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is the TextView itself, so a root of any other class throws
    // ClassCastException here.
    return new ModuleMessageItemFilterSelectedBinding((TextView) rootView);
  }
}
