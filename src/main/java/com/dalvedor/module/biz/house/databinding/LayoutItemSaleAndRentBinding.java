/*
 * Binds the layout_item_sale_and_rent resource, a ConstraintLayout root, to nine typed child
 * fields: a HouseListTagLayout, an ImageView and seven TextViews. Callers either inflate the
 * layout through one of two overloads or pass an existing root to bind. All paths run the same
 * sequential id checks, and the private constructor receives views only after every check passes.
 * The binding keeps no mutable state.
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
import com.dalvedor.module.biz.house.list.HouseListTagLayout;

public final class LayoutItemSaleAndRentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be a HouseListTagLayout or a subclass. Otherwise the assignment
   * from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final HouseListTagLayout houseListTagLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvHouseArea;

  @NonNull
  public final TextView tvHouseDate;

  @NonNull
  public final TextView tvHouseDescription;

  @NonNull
  public final TextView tvHouseDoorNumber;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHousePrice;

  @NonNull
  public final TextView tvOwner;

  /**
   * Reached only from bind, so every argument has passed its null check.
   */
  private LayoutItemSaleAndRentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HouseListTagLayout houseListTagLayout, @NonNull ImageView ivCheck,
      @NonNull TextView tvHouseArea, @NonNull TextView tvHouseDate,
      @NonNull TextView tvHouseDescription, @NonNull TextView tvHouseDoorNumber,
      @NonNull TextView tvHouseName, @NonNull TextView tvHousePrice, @NonNull TextView tvOwner) {
    this.rootView = rootView;
    this.houseListTagLayout = houseListTagLayout;
    this.ivCheck = ivCheck;
    this.tvHouseArea = tvHouseArea;
    this.tvHouseDate = tvHouseDate;
    this.tvHouseDescription = tvHouseDescription;
    this.tvHouseDoorNumber = tvHouseDoorNumber;
    this.tvHouseName = tvHouseName;
    this.tvHousePrice = tvHousePrice;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSaleAndRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSaleAndRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params without adding
    // the view.
    View root = inflater.inflate(R.layout.layout_item_sale_and_rent, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, before any
    // id is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSaleAndRentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each check sets id first, so a break leaves id naming the first view not found. A successful
    // run returns from inside the block.
    missingId: {
      id = R.id.houseListTagLayout;
      // findViewById searches the root and its descendants and returns null when nothing has this
      // id.
      HouseListTagLayout houseListTagLayout = rootView.findViewById(id);
      if (houseListTagLayout == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvHouseArea;
      TextView tvHouseArea = rootView.findViewById(id);
      if (tvHouseArea == null) {
        break missingId;
      }

      id = R.id.tvHouseDate;
      TextView tvHouseDate = rootView.findViewById(id);
      if (tvHouseDate == null) {
        break missingId;
      }

      id = R.id.tvHouseDescription;
      TextView tvHouseDescription = rootView.findViewById(id);
      if (tvHouseDescription == null) {
        break missingId;
      }

      id = R.id.tvHouseDoorNumber;
      TextView tvHouseDoorNumber = rootView.findViewById(id);
      if (tvHouseDoorNumber == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tvHousePrice;
      TextView tvHousePrice = rootView.findViewById(id);
      if (tvHousePrice == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine views are found. Another root
      // type throws ClassCastException.
      return new LayoutItemSaleAndRentBinding((ConstraintLayout) rootView, houseListTagLayout,
          ivCheck, tvHouseArea, tvHouseDate, tvHouseDescription, tvHouseDoorNumber, tvHouseName,
          tvHousePrice, tvOwner);
    }
    // Example: if tvHouseName is the first missing id, the six checks before it pass, id holds
    // R.id.tvHouseName, and the message ends in id/tvHouseName. tvHousePrice and tvOwner are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
