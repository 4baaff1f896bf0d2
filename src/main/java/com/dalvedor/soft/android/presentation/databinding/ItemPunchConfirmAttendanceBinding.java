/*
 * Binds the item_punch_confirm_attendance layout, a LinearLayout root with a ShapeTextView and a
 * TextView. llConfirm is not looked up but is the root itself. The inflate overloads build the
 * tree and hand it to bind, which finds the two children by id and throws naming the first one
 * missing. The tvConfirm id is read from another module's R class.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemPunchConfirmAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnConfirm;

  /**
   * Same object as rootView, so changes to it apply to the whole item root.
   */
  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvConfirm;

  private ItemPunchConfirmAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnConfirm, @NonNull LinearLayout llConfirm,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llConfirm = llConfirm;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchConfirmAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchConfirmAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item root rather than the parent; attaching, if requested, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_punch_confirm_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchConfirmAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id for the
    // message.
    missingId: {
      id = R.id.btnConfirm;
      // A view at this id that is not a ShapeTextView fails the assignment with
      // ClassCastException.
      ShapeTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root layout doubles as the confirm container
      LinearLayout llConfirm = (LinearLayout) rootView;

      // This id comes from another module's R class; the lookup still searches this layout's tree.
      id = com.dalvedor.module.biz.demand.R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root fills both rootView and llConfirm; the cast requires it to be a LinearLayout.
      return new ItemPunchConfirmAttendanceBinding((LinearLayout) rootView, btnConfirm, llConfirm,
          tvConfirm);
    }
    // getResourceName turns the id recorded at the break into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
