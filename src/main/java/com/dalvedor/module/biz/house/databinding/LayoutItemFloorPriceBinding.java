/*
 * Binds the layout_item_floor_price resource to nine typed TextView fields under a LinearLayout
 * root. Callers either inflate through one of the two overloads or hand an existing root to bind.
 * Both routes end in the same ordered lookup, and the private constructor runs only when all nine
 * ids are found. Nothing is changed after construction.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class LayoutItemFloorPriceBinding implements ViewBinding {
  /**
   * Not looked up by id: it is whatever view bind received, cast to LinearLayout, and is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvBasePriceChange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginBasePrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind, with references that have already passed their null checks.
   */
  private LayoutItemFloorPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBasePrice, @NonNull TextView tvBasePriceChange, @NonNull TextView tvDesc,
      @NonNull TextView tvOriginBasePrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceChange, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvBasePrice = tvBasePrice;
    this.tvBasePriceChange = tvBasePriceChange;
    this.tvDesc = tvDesc;
    this.tvOriginBasePrice = tvOriginBasePrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFloorPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFloorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, if any, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.layout_item_floor_price, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFloorPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to that view's resource id,
    // so the code after the block knows which view is missing.
    missingId: {
      id = R.id.tvBasePrice;
      TextView tvBasePrice = rootView.findViewById(id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tvBasePriceChange;
      TextView tvBasePriceChange = rootView.findViewById(id);
      if (tvBasePriceChange == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOriginBasePrice;
      TextView tvOriginBasePrice = rootView.findViewById(id);
      if (tvOriginBasePrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceChange;
      TextView tvPriceChange = rootView.findViewById(id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed. Any other root type
      // throws ClassCastException here.
      return new LayoutItemFloorPriceBinding((LinearLayout) rootView, tvBasePrice,
          tvBasePriceChange, tvDesc, tvOriginBasePrice, tvOriginPrice, tvPrice, tvPriceChange,
          tvTime, tvUserName);
    }
    // Example: if tvPrice is the first absent id, the five checks before it pass, id equals
    // R.id.tvPrice, and the exception text ends in id/tvPrice. tvPriceChange, tvTime and
    // tvUserName are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
