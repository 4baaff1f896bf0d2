/*
 * Wraps a single house-entry layout with a ConstraintLayout root. It holds one HouseListTagLayout
 * and seven TextViews. Each inflate overload builds R.layout.module_house_item_house_single_add
 * and passes the root to bind. bind looks up the eight children in a fixed order and returns a
 * binding holding them. If any is missing it throws a NullPointerException that names the first
 * absent id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.list.HouseListTagLayout;

/**
 * The view references are final and set once in the constructor; getRoot returns the
 * ConstraintLayout root.
 */
public final class ModuleHouseItemHouseSingleAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HouseListTagLayout mHouseListTagLayout;

  @NonNull
  public final TextView mTvHouseArea;

  @NonNull
  public final TextView mTvHouseDate;

  @NonNull
  public final TextView mTvHouseDescription;

  @NonNull
  public final TextView mTvHouseName;

  @NonNull
  public final TextView mTvHousePrice;

  @NonNull
  public final TextView mTvOwner;

  @NonNull
  public final TextView tvHouseDoorNumber;

  /**
   * The constructor is private, so instances exist only after bind has found all eight views.
   */
  private ModuleHouseItemHouseSingleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull HouseListTagLayout mHouseListTagLayout, @NonNull TextView mTvHouseArea,
      @NonNull TextView mTvHouseDate, @NonNull TextView mTvHouseDescription,
      @NonNull TextView mTvHouseName, @NonNull TextView mTvHousePrice,
      @NonNull TextView mTvOwner, @NonNull TextView tvHouseDoorNumber) {
    this.rootView = rootView;
    this.mHouseListTagLayout = mHouseListTagLayout;
    this.mTvHouseArea = mTvHouseArea;
    this.mTvHouseDate = mTvHouseDate;
    this.mTvHouseDescription = mTvHouseDescription;
    this.mTvHouseName = mTvHouseName;
    this.mTvHousePrice = mTvHousePrice;
    this.mTvOwner = mTvOwner;
    this.tvHouseDoorNumber = tvHouseDoorNumber;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no parent layout params and is left unattached.
   */
  @NonNull
  public static ModuleHouseItemHouseSingleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemHouseSingleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this item's root, which bind requires; the
    // parent, if present, only shapes layout params.
    View root = inflater.inflate(R.layout.module_house_item_house_single_add, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemHouseSingleAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it identifies the failing view; the block
    // returns on success, so the lines after it run only on failure.
    missingId: {
      id = R.id.mHouseListTagLayout;
      // A view with this id of another class raises a ClassCastException on assignment rather than
      // producing null.
      HouseListTagLayout mHouseListTagLayout = rootView.findViewById(id);
      if (mHouseListTagLayout == null) {
        break missingId;
      }

      id = R.id.mTvHouseArea;
      TextView mTvHouseArea = rootView.findViewById(id);
      if (mTvHouseArea == null) {
        break missingId;
      }

      id = R.id.mTvHouseDate;
      TextView mTvHouseDate = rootView.findViewById(id);
      if (mTvHouseDate == null) {
        break missingId;
      }

      id = R.id.mTvHouseDescription;
      TextView mTvHouseDescription = rootView.findViewById(id);
      if (mTvHouseDescription == null) {
        break missingId;
      }

      id = R.id.mTvHouseName;
      TextView mTvHouseName = rootView.findViewById(id);
      if (mTvHouseName == null) {
        break missingId;
      }

      id = R.id.mTvHousePrice;
      TextView mTvHousePrice = rootView.findViewById(id);
      if (mTvHousePrice == null) {
        break missingId;
      }

      id = R.id.mTvOwner;
      TextView mTvOwner = rootView.findViewById(id);
      if (mTvOwner == null) {
        break missingId;
      }

      id = R.id.tvHouseDoorNumber;
      TextView tvHouseDoorNumber = rootView.findViewById(id);
      if (tvHouseDoorNumber == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ModuleHouseItemHouseSingleAddBinding((ConstraintLayout) rootView,
          mHouseListTagLayout, mTvHouseArea, mTvHouseDate, mTvHouseDescription, mTvHouseName,
          mTvHousePrice, mTvOwner, tvHouseDoorNumber);
    }
    // Lookups stop at the first null. For example, if mTvHouseDate is absent, the message ends
    // with ":id/mTvHouseDate", and mTvHouseDescription and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
