/*
 * Binds the item_virtial_phone_info layout: a ConstraintLayout root with seven TextViews. inflate
 * produces the tree, and bind resolves each TextView by id in field order. It stops at the first
 * one not found and throws a NullPointerException that names it. A root of another type throws
 * ClassCastException only after all lookups succeed.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemVirtialPhoneInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so bind is the only path here that creates instances, and every
   * stored view has passed its null check.
   */
  private ItemVirtialPhoneInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBindPhone, @NonNull TextView tvMark, @NonNull TextView tvMarkTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvStaff, @NonNull TextView tvStore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBindPhone = tvBindPhone;
    this.tvMark = tvMark;
    this.tvMarkTitle = tvMarkTitle;
    this.tvPhone = tvPhone;
    this.tvStaff = tvStaff;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtialPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtialPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_virtial_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtialPhoneInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      id = R.id.tvBindPhone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMarkTitle;
      TextView tvMarkTitle = rootView.findViewById(id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      // The ids for tvPhone and tvTime are read from R classes of other packages. Each of these
      // lookups uses the integer that class holds for the name.
      id = com.dalvedor.module.biz.demand.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStaff;
      TextView tvStaff = rootView.findViewById(id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemVirtialPhoneInfoBinding((ConstraintLayout) rootView, tvBindPhone, tvMark,
          tvMarkTitle, tvPhone, tvStaff, tvStore, tvTime);
    }
    // getResourceName renders the id as package:type/entry, so the message identifies which child
    // of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
