/*
 * Binds the key-operation popup layout, whose root is a ShapeConstraintLayout, to its three text
 * views so callers can reach them without lookups. Both inflate paths create the layout,
 * optionally add it to a parent, and hand its root to bind. bind checks each ID in turn and either
 * returns a binding whose fields are all non-null or throws naming the first absent view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutKeyOperatePopupwindowBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInvalid;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps every field
   * non-null.
   */
  private LayoutKeyOperatePopupwindowBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyOperatePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyOperatePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so the same inflated root is bound either way. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_key_operate_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyOperatePopupwindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order tvDelete, tvEdit, tvInvalid. If tvEdit is missing, id still equals
    // R.id.tvEdit when the break happens, so the message names tvEdit and tvInvalid is never
    // searched.
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInvalid;
      TextView tvInvalid = rootView.findViewById(id);
      if (tvInvalid == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ShapeConstraintLayout. Any other root type
      // throws ClassCastException here, even after all three children were found.
      return new LayoutKeyOperatePopupwindowBinding((ShapeConstraintLayout) rootView, tvDelete,
          tvEdit, tvInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
