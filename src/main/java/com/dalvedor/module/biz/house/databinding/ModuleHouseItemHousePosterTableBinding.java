/*
 * Wraps the poster-table item layout, whose LinearLayout root must contain one
 * HousePosterItemView. Each inflate overload builds R.layout.module_house_item_house_poster_table
 * and passes the root to bind. bind either returns a binding holding that view or throws a
 * NullPointerException naming the missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemView;

public final class ModuleHouseItemHousePosterTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HousePosterItemView housePosterItemView;

  /**
   * The constructor is private, so every instance comes from bind with a non-null
   * housePosterItemView.
   */
  private ModuleHouseItemHousePosterTableBinding(@NonNull LinearLayout rootView,
      @NonNull HousePosterItemView housePosterItemView) {
    this.rootView = rootView;
    this.housePosterItemView = housePosterItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemHousePosterTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemHousePosterTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself. A non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.module_house_item_house_poster_table, parent, false);
    // This path requires a non-null parent; null with true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemHousePosterTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. A view with this id that is not a
      // HousePosterItemView throws a ClassCastException here.
      id = R.id.housePosterItemView;
      HousePosterItemView housePosterItemView = rootView.findViewById(id);
      if (housePosterItemView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ModuleHouseItemHousePosterTableBinding((LinearLayout) rootView,
          housePosterItemView);
    }
    // The message carries the package:type/entry form of the id, ending in
    // ":id/housePosterItemView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
