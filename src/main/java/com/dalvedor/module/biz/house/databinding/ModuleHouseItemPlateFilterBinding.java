/*
 * Wraps one plate filter item, a ConstraintLayout root with an ImageView and a TextView. Each
 * inflate overload builds R.layout.module_house_item_plate_filter and passes the root to bind.
 * bind returns a binding holding both views, or throws a NullPointerException naming the first
 * missing id.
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

public final class ModuleHouseItemPlateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvText;

  /**
   * The constructor is private, so only bind creates instances, and both fields are always
   * non-null.
   */
  private ModuleHouseItemPlateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemPlateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemPlateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself; a parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.module_house_item_plate_filter, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemPlateFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so on a break it identifies the view that was absent; success
    // returns inside the block.
    missingId: {
      id = R.id.ivSelected;
      // findViewById searches the root and its descendants. A view with this id that is not an
      // ImageView throws a ClassCastException.
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ModuleHouseItemPlateFilterBinding((ConstraintLayout) rootView, ivSelected, tvText);
    }
    // If ivSelected is absent, the message ends with ":id/ivSelected" and tvText is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
