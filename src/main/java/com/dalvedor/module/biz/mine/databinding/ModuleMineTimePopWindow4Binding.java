/*
 * Binds the module_mine_time_pop_window4 layout, whose root must be an ArrowRectangleView and
 * which exposes no child views. Both inflate overloads hand the inflated root to bind, which only
 * checks for null and casts it.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView;

public final class ModuleMineTimePopWindow4Binding implements ViewBinding {
  @NonNull
  private final ArrowRectangleView rootView;

  private ModuleMineTimePopWindow4Binding(@NonNull ArrowRectangleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ArrowRectangleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineTimePopWindow4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineTimePopWindow4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_time_pop_window4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineTimePopWindow4Binding bind(@NonNull View rootView) {
    // With no child IDs to look up, there is no labeled block; the only failure cases are a null
    // view, caught here, and a root of the wrong type, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ArrowRectangleView.
    return new ModuleMineTimePopWindow4Binding((ArrowRectangleView) rootView);
  }
}
