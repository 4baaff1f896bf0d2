/*
 * Binds the rent row layout used when adding or editing a house to typed fields, so callers reach
 * each widget without their own lookups. Both inflate overloads create the layout and pass its
 * root to bind. Bind looks up seven views by id and stops at the first one that is missing,
 * throwing with that view's resource name. The root must be a ConstraintLayout. After construction
 * every field is final, and the binding only hands out the references it holds.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseAddEditRowRentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHouseAddRowRentValue;

  @NonNull
  public final ImageView ivAddEditHouseDownArrow1;

  /**
   * Declared as TextView despite its prefix, so bind reads the view with this id as a TextView.
   */
  @NonNull
  public final TextView ivAddEditHouseDownArrow2;

  /**
   * Held as an EditText, the same as etHouseAddRowRentValue, so both fields accept typed input.
   */
  @NonNull
  public final EditText tvAddEditForegift;

  @NonNull
  public final TextView tvAddEditHouseRentUnit;

  @NonNull
  public final TextView tvHouseAddMustSelectMark;

  @NonNull
  public final TextView tvHouseAddRowRentLabel;

  /**
   * Private, so instances come only from bind, and only after every lookup there has returned a
   * non-null view.
   */
  private ModuleHouseLayoutHouseAddEditRowRentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etHouseAddRowRentValue, @NonNull ImageView ivAddEditHouseDownArrow1,
      @NonNull TextView ivAddEditHouseDownArrow2, @NonNull EditText tvAddEditForegift,
      @NonNull TextView tvAddEditHouseRentUnit, @NonNull TextView tvHouseAddMustSelectMark,
      @NonNull TextView tvHouseAddRowRentLabel) {
    this.rootView = rootView;
    this.etHouseAddRowRentValue = etHouseAddRowRentValue;
    this.ivAddEditHouseDownArrow1 = ivAddEditHouseDownArrow1;
    this.ivAddEditHouseDownArrow2 = ivAddEditHouseDownArrow2;
    this.tvAddEditForegift = tvAddEditForegift;
    this.tvAddEditHouseRentUnit = tvAddEditHouseRentUnit;
    this.tvHouseAddMustSelectMark = tvHouseAddMustSelectMark;
    this.tvHouseAddRowRentLabel = tvHouseAddRowRentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowRentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowRentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit
    // that container. Attaching is always false here and is done by the next step instead.
    View root = inflater.inflate(R.layout.module_house_layout_house_add_edit_row_rent_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null, otherwise this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowRentViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block to the error path after it. Only when all
    // seven succeed does the return inside run. For example, if the rent value field is found but
    // iv_add_edit_house_down_arrow_1 is not, id still holds that second id when the break lands.
    missingId: {
      id = R.id.et_house_add_row_rent_value;
      EditText etHouseAddRowRentValue = rootView.findViewById(id);
      if (etHouseAddRowRentValue == null) {
        break missingId;
      }

      id = R.id.iv_add_edit_house_down_arrow_1;
      ImageView ivAddEditHouseDownArrow1 = rootView.findViewById(id);
      if (ivAddEditHouseDownArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_add_edit_house_down_arrow_2;
      // Assigning to TextView makes the lookup cast the found view, so a view of an unrelated type
      // with this id fails with ClassCastException rather than at the null check.
      TextView ivAddEditHouseDownArrow2 = rootView.findViewById(id);
      if (ivAddEditHouseDownArrow2 == null) {
        break missingId;
      }

      id = R.id.tv_add_edit_foregift;
      EditText tvAddEditForegift = rootView.findViewById(id);
      if (tvAddEditForegift == null) {
        break missingId;
      }

      id = R.id.tv_add_edit_house_rent_unit;
      TextView tvAddEditHouseRentUnit = rootView.findViewById(id);
      if (tvAddEditHouseRentUnit == null) {
        break missingId;
      }

      id = R.id.tv_house_add_must_select_mark;
      TextView tvHouseAddMustSelectMark = rootView.findViewById(id);
      if (tvHouseAddMustSelectMark == null) {
        break missingId;
      }

      id = R.id.tv_house_add_row_rent_label;
      TextView tvHouseAddRowRentLabel = rootView.findViewById(id);
      if (tvHouseAddRowRentLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all lookups pass.
      return new ModuleHouseLayoutHouseAddEditRowRentViewBinding((ConstraintLayout) rootView,
          etHouseAddRowRentValue, ivAddEditHouseDownArrow1, ivAddEditHouseDownArrow2,
          tvAddEditForegift, tvAddEditHouseRentUnit, tvHouseAddMustSelectMark,
          tvHouseAddRowRentLabel);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
