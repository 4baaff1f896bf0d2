/*
 * Wraps the module_house_item_filter_floor layout, a LinearLayout root with the EditTexts
 * etMaxFloor and etMinFloor, behind typed fields. inflate creates the tree and passes the root to
 * bind. bind requires both ids to be found before constructing the object.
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

public final class ModuleHouseItemFilterFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMaxFloor;

  @NonNull
  public final EditText etMinFloor;

  private ModuleHouseItemFilterFloorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMaxFloor, @NonNull EditText etMinFloor) {
    this.rootView = rootView;
    this.etMaxFloor = etMaxFloor;
    this.etMinFloor = etMinFloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemFilterFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemFilterFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by addView below only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.module_house_item_filter_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemFilterFloorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_max_floor is looked up first, so when both views are absent the exception names
      // et_max_floor.
      id = R.id.et_max_floor;
      EditText etMaxFloor = rootView.findViewById(id);
      if (etMaxFloor == null) {
        break missingId;
      }

      id = R.id.et_min_floor;
      EditText etMinFloor = rootView.findViewById(id);
      if (etMinFloor == null) {
        break missingId;
      }

      // Cast to LinearLayout: a root of any other type throws ClassCastException even after both
      // lookups succeed.
      return new ModuleHouseItemFilterFloorBinding((LinearLayout) rootView, etMaxFloor, etMinFloor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
