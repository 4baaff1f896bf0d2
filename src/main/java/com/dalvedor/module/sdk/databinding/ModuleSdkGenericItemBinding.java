/*
 * Exposes the selection ImageView and name TextView of the module_sdk_generic_item layout, which
 * has a FrameLayout root. Both inflate forms funnel into bind, which returns a binding only when
 * both ids resolve and otherwise throws, naming the missing one.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkGenericItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGenericSelect;

  @NonNull
  public final TextView tvName;

  private ModuleSdkGenericItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGenericSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGenericSelect = ivGenericSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkGenericItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkGenericItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the root take layout params from that parent; adding
    // it to parent is left to the flag below.
    View root = inflater.inflate(R.layout.module_sdk_generic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkGenericItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The field ivGenericSelect is looked up through the resource id iv_generic_select, and the
      // lookup depends only on that id.
      id = R.id.iv_generic_select;
      ImageView ivGenericSelect = rootView.findViewById(id);
      if (ivGenericSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root whose class is not FrameLayout fails this cast after both lookups succeed.
      return new ModuleSdkGenericItemBinding((FrameLayout) rootView, ivGenericSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
