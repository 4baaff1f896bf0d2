/*
 * Binds an option row: a ConstraintLayout root with an ImageView ivCheck and a TextView
 * tvCheckOption. Callers create one per option through inflate or wrap an existing root with bind,
 * which requires both children.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutItemCheckOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCheckOption;

  private LayoutItemCheckOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvCheckOption) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCheckOption = tvCheckOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCheckOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCheckOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; adding to it is a separate step below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_check_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCheckOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCheck is looked up first, so if both children are missing the error names ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvCheckOption;
      TextView tvCheckOption = rootView.findViewById(id);
      if (tvCheckOption == null) {
        break missingId;
      }

      // Returned only after both lookups succeed; the ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new LayoutItemCheckOptionBinding((ConstraintLayout) rootView, ivCheck, tvCheckOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
