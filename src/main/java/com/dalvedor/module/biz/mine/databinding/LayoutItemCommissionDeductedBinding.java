/*
 * Binds the commission deducted item layout to three typed TextView fields, following the same
 * path as the other item bindings. inflate builds the view tree, and bind looks up tvAmount,
 * tvName and tvStatus by id. bind then either constructs the binding or throws, naming the first
 * missing view.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class LayoutItemCommissionDeductedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private LayoutItemCommissionDeductedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommissionDeductedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no container layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommissionDeductedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The explicit addView then attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_commission_deducted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommissionDeductedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so the shared throw below reports exactly the view whose
    // lookup failed.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutItemCommissionDeductedBinding((ConstraintLayout) rootView, tvAmount, tvName,
          tvStatus);
    }
    // The message carries the full resource name, which points straight at the id to restore in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
