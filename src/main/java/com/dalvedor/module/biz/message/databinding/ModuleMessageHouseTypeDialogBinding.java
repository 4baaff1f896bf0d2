/*
 * Gives typed access to the module_message_house_type_dialog layout: a title, three house-type
 * options and a cancel entry under a LinearLayout root. The inflate overloads build the tree and
 * pass it to bind. bind looks up each TextView by id in a fixed order and wraps them all in one
 * immutable holder. The holder only exists if every lookup succeeds.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageHouseTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHouseType1;

  @NonNull
  public final TextView tvHouseType2;

  @NonNull
  public final TextView tvHouseType3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and only once all five text views are non-null.
   */
  private ModuleMessageHouseTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvHouseType1, @NonNull TextView tvHouseType2,
      @NonNull TextView tvHouseType3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvHouseType1 = tvHouseType1;
    this.tvHouseType2 = tvHouseType2;
    this.tvHouseType3 = tvHouseType3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageHouseTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageHouseTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so the parent's layout params still apply. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.module_message_house_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageHouseTypeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The lookups run in field order, and the first null ends the search. For example, if
    // tv_cancel and tv_house_type1 are found but tv_house_type2 is not, the exception names
    // tv_house_type2 and tv_house_type3 and tv_title are never checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_house_type1;
      TextView tvHouseType1 = rootView.findViewById(id);
      if (tvHouseType1 == null) {
        break missingId;
      }

      id = R.id.tv_house_type2;
      TextView tvHouseType2 = rootView.findViewById(id);
      if (tvHouseType2 == null) {
        break missingId;
      }

      id = R.id.tv_house_type3;
      TextView tvHouseType3 = rootView.findViewById(id);
      if (tvHouseType3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ModuleMessageHouseTypeDialogBinding((LinearLayout) rootView, tvCancel, tvHouseType1,
          tvHouseType2, tvHouseType3, tvTitle);
    }
    // The message carries the readable resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
