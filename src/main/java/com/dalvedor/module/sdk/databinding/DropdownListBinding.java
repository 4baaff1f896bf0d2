/*
 * Wraps an inflated dropdown_list tree with a LinearLayout root and exposes seven of its views as
 * typed final fields, among them a RelativeLayout and a RecyclerView. inflate builds the tree and
 * passes its root to bind. bind looks up all seven by ID in a fixed order and constructs the
 * binding only after the last one succeeds. The first absent ID ends bind with a
 * NullPointerException that names it. A view present under an expected ID but of another class
 * fails its cast instead.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class DropdownListBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etMaxDate;

  @NonNull
  public final TextView etMinDate;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RecyclerView lvDropdownTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContractCustom;

  @NonNull
  public final TextView tvDivideLine;

  /**
   * Only reached from bind once all seven lookups are non-null; it assigns the references and
   * checks nothing.
   */
  private DropdownListBinding(@NonNull LinearLayout rootView, @NonNull TextView etMaxDate,
      @NonNull TextView etMinDate, @NonNull RelativeLayout llDate,
      @NonNull RecyclerView lvDropdownTime, @NonNull TextView tvConfirm,
      @NonNull TextView tvContractCustom, @NonNull TextView tvDivideLine) {
    this.rootView = rootView;
    this.etMaxDate = etMaxDate;
    this.etMinDate = etMinDate;
    this.llDate = llDate;
    this.lvDropdownTime = lvDropdownTime;
    this.tvConfirm = tvConfirm;
    this.tvContractCustom = tvContractCustom;
    this.tvDivideLine = tvDivideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent or attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call because passing true would return the parent, and
    // bind would search from there.
    View root = inflater.inflate(R.layout.dropdown_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    // Order is et_max_date, et_min_date, ll_date, lv_dropdown_time, tv_confirm,
    // tv_contract_custom, tv_divide_line; with both ll_date and tv_confirm missing, ll_date is
    // reported.
    missingId: {
      id = R.id.et_max_date;
      // The element under this ID is only required to be some TextView subclass; anything else
      // fails the cast before the null check.
      TextView etMaxDate = (TextView) rootView.findViewById(id);
      if (etMaxDate == null) {
        break missingId;
      }

      id = R.id.et_min_date;
      TextView etMinDate = (TextView) rootView.findViewById(id);
      if (etMinDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      RelativeLayout llDate = (RelativeLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.lv_dropdown_time;
      // A view under this ID that is not a RecyclerView throws ClassCastException here, not the
      // missing-view error.
      RecyclerView lvDropdownTime = (RecyclerView) rootView.findViewById(id);
      if (lvDropdownTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contract_custom;
      TextView tvContractCustom = (TextView) rootView.findViewById(id);
      if (tvContractCustom == null) {
        break missingId;
      }

      id = R.id.tv_divide_line;
      TextView tvDivideLine = (TextView) rootView.findViewById(id);
      if (tvDivideLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new DropdownListBinding((LinearLayout) rootView, etMaxDate, etMinDate, llDate,
          lvDropdownTime, tvConfirm, tvContractCustom, tvDivideLine);
    }
    // Builds the message from the full resource name of the ID left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
