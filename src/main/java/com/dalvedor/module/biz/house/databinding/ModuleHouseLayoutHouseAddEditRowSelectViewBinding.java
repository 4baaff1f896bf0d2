/*
 * Binds the select row layout used when adding or editing a house: an arrow image, a must-select
 * mark, a label and a value text. The inflate overloads build the layout and give its root to
 * bind. Bind checks four ids in a fixed order and throws with the name of the first one it cannot
 * find. The root must be a ConstraintLayout, and every field is final and set once.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseAddEditRowSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHouseAddRowSelectArrow;

  @NonNull
  public final TextView tvHouseAddMustSelectMark;

  @NonNull
  public final TextView tvHouseAddRowSelectLabel;

  @NonNull
  public final TextView tvHouseAddRowSelectValue;

  /**
   * Private, so bind is the only route to an instance, and it calls this only when all four views
   * were found.
   */
  private ModuleHouseLayoutHouseAddEditRowSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHouseAddRowSelectArrow, @NonNull TextView tvHouseAddMustSelectMark,
      @NonNull TextView tvHouseAddRowSelectLabel, @NonNull TextView tvHouseAddRowSelectValue) {
    this.rootView = rootView;
    this.ivHouseAddRowSelectArrow = ivHouseAddRowSelectArrow;
    this.tvHouseAddMustSelectMark = tvHouseAddMustSelectMark;
    this.tvHouseAddRowSelectLabel = tvHouseAddRowSelectLabel;
    this.tvHouseAddRowSelectValue = tvHouseAddRowSelectValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowSelectViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowSelectViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root here. Attaching happens in the following
    // step if the caller asks for it.
    View root = inflater.inflate(R.layout.module_house_layout_house_add_edit_row_select_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set. For example, if the arrow and the
    // mark are found but tv_house_add_row_select_label is not, the error names that label id and
    // the two later lookups never run.
    missingId: {
      id = R.id.iv_house_add_row_select_arrow;
      ImageView ivHouseAddRowSelectArrow = rootView.findViewById(id);
      if (ivHouseAddRowSelectArrow == null) {
        break missingId;
      }

      id = R.id.tv_house_add_must_select_mark;
      TextView tvHouseAddMustSelectMark = rootView.findViewById(id);
      if (tvHouseAddMustSelectMark == null) {
        break missingId;
      }

      id = R.id.tv_house_add_row_select_label;
      TextView tvHouseAddRowSelectLabel = rootView.findViewById(id);
      if (tvHouseAddRowSelectLabel == null) {
        break missingId;
      }

      id = R.id.tv_house_add_row_select_value;
      TextView tvHouseAddRowSelectValue = rootView.findViewById(id);
      if (tvHouseAddRowSelectValue == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ModuleHouseLayoutHouseAddEditRowSelectViewBinding((ConstraintLayout) rootView,
          ivHouseAddRowSelectArrow, tvHouseAddMustSelectMark, tvHouseAddRowSelectLabel,
          tvHouseAddRowSelectValue);
    }
    // The full resource name of the missing id is built here for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
