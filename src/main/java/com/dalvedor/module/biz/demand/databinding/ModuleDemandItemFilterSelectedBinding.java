/*
 * Binds module_demand_item_filter_selected, a layout whose root is itself a TextView with no
 * children to look up. inflate builds it, and bind checks for null and wraps the root.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemFilterSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleDemandItemFilterSelectedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the TextView receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemFilterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_demand_item_filter_selected, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemFilterSelectedBinding bind(@NonNull View rootView) {
    // An explicit null check, since nothing else in this method would reject a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a TextView, or this cast throws ClassCastException.
    return new ModuleDemandItemFilterSelectedBinding((TextView) rootView);
  }
}
