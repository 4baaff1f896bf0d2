/*
 * Binds the item_common_bottom layout, a single TextView that serves as both root and tvContent.
 * The inflate overloads inflate the layout and hand the result to bind. bind only checks for null
 * and casts, so any TextView can be wrapped.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

import java.util.Objects;

/**
 * Use the static functions to create the binding object.
 */
public final class ItemCommonBottomBinding implements ViewBinding {

  @NonNull private final TextView rootView;

  @NonNull public final TextView tvContent;

  private ItemCommonBottomBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while adding the view is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBottomBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView,"rootView");
      TextView  tvContent = (TextView)rootView;

    return new ItemCommonBottomBinding((TextView) rootView, tvContent);
  }
}
