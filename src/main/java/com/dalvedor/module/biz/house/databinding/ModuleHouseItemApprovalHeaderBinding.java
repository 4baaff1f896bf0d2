/*
 * Binds the module_house_item_approval_header layout, whose whole tree is a single TextView. With
 * nothing to look up, bind only checks for null, casts the root and stores it twice, as the root
 * and as the named field.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemApprovalHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final TextView tvApprovalHeader;

  private ModuleHouseItemApprovalHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvApprovalHeader) {
    this.rootView = rootView;
    this.tvApprovalHeader = tvApprovalHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemApprovalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemApprovalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the TextView itself is returned; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_house_item_approval_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemApprovalHeaderBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, so this check is what stops a null root from reaching
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a TextView.
    TextView tvApprovalHeader = (TextView) rootView;

    return new ModuleHouseItemApprovalHeaderBinding((TextView) rootView, tvApprovalHeader);
  }
}
