/*
 * Binds the module_house_item_filter_floor_total layout, a LinearLayout root with the EditTexts
 * etMaxFloorTotal and etMinFloorTotal. Either inflate overload builds the tree and calls bind.
 * bind resolves the two ids in order and builds the object once both are present. Otherwise it
 * throws with the missing id's resource name.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemFilterFloorTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMaxFloorTotal;

  @NonNull
  public final EditText etMinFloorTotal;

  private ModuleHouseItemFilterFloorTotalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMaxFloorTotal, @NonNull EditText etMinFloorTotal) {
    this.rootView = rootView;
    this.etMaxFloorTotal = etMaxFloorTotal;
    this.etMinFloorTotal = etMinFloorTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemFilterFloorTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached. The root's
    // layout_ attributes then have no parent to create params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemFilterFloorTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_filter_floor_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemFilterFloorTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the snake_case ids of the floor and area filters, these ids are camelCase, so
      // R.id.etMaxFloorTotal matches the field name exactly.
      id = R.id.etMaxFloorTotal;
      EditText etMaxFloorTotal = rootView.findViewById(id);
      if (etMaxFloorTotal == null) {
        break missingId;
      }

      id = R.id.etMinFloorTotal;
      EditText etMinFloorTotal = rootView.findViewById(id);
      if (etMinFloorTotal == null) {
        break missingId;
      }

      return new ModuleHouseItemFilterFloorTotalBinding((LinearLayout) rootView, etMaxFloorTotal,
          etMinFloorTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
