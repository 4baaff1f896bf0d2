/*
 * Wraps the item_color_selector layout, whose root is itself the ColorSelectorView, so the private
 * rootView and the public colorSelector refer to the same object. Callers either inflate the
 * layout through the static inflate overloads, which route the new view to bind, or call bind on a
 * view they already hold. bind does no child lookups, only a null check and a cast.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.ColorSelectorView;

import java.util.Objects;

/**
 * Use the static functions to create the binding object.
 */
public final class ItemColorSelectorBinding implements ViewBinding {

  @NonNull private final ColorSelectorView rootView;

  @NonNull public final ColorSelectorView colorSelector;

  private ItemColorSelectorBinding(@NonNull ColorSelectorView rootView,
      @NonNull ColorSelectorView colorSelector) {
    this.rootView = rootView;
    this.colorSelector = colorSelector;
  }

  @Override
  @NonNull
  public ColorSelectorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSelectorBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView,"rootView");
      // The root is the selector, so a view of any other type fails here with ClassCastException.
      ColorSelectorView colorSelector = (ColorSelectorView)rootView;

    return new ItemColorSelectorBinding((ColorSelectorView) rootView, colorSelector);
  }
}
