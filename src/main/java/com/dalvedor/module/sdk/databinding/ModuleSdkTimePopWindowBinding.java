/*
 * Wraps the module_sdk_time_pop_window layout, whose root is an ArrowRectangleView with no child
 * views referenced. Both inflate overloads create the view and hand it to bind, which only checks
 * for null and casts the root.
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

public final class ModuleSdkTimePopWindowBinding implements ViewBinding {
  @NonNull
  private final ArrowRectangleView rootView;

  private ModuleSdkTimePopWindowBinding(@NonNull ArrowRectangleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ArrowRectangleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkTimePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkTimePopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sdk_time_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkTimePopWindowBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this null check is the only validation; any non-null root goes
    // straight to the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ArrowRectangleView.
    return new ModuleSdkTimePopWindowBinding((ArrowRectangleView) rootView);
  }
}
