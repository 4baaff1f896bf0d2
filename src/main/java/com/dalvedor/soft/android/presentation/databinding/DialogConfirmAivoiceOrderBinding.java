/*
 * Collects the dialog_confirm_aivoice_order layout's ConstraintLayout root and five children: a
 * ShapeButton, a FrameLayout, an ImageView and two TextViews. inflate builds the tree from the
 * layout and hands it to bind. bind looks each child up by id in field order. It either returns
 * the filled object or throws a NullPointerException for the first id not found. Every child id
 * here is read from the imported R class.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeButton;
import com.dalvedor.soft.android.presentation.R;

public final class DialogConfirmAivoiceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderTotalPrice;

  private DialogConfirmAivoiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull FrameLayout flTab, @NonNull ImageView ivCancel,
      @NonNull TextView tvHint, @NonNull TextView tvOrderTotalPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flTab = flTab;
    this.ivCancel = ivCancel;
    this.tvHint = tvHint;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAivoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAivoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given. The parent only lends its layout
    // params, and addView below attaches the root, so the method returns the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_confirm_aivoice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAivoiceOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      ShapeButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.flTab;
      // findViewById is cast to the declared type here. A view with this id but another type fails
      // with ClassCastException, not with the missing-view error.
      FrameLayout flTab = rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalPrice;
      TextView tvOrderTotalPrice = rootView.findViewById(id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      return new DialogConfirmAivoiceOrderBinding((ConstraintLayout) rootView, btnConfirm, flTab,
          ivCancel, tvHint, tvOrderTotalPrice);
    }
    // Only reached by break. For example, if tvHint alone is absent, the first three lookups
    // succeed, id is left at R.id.tvHint, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
