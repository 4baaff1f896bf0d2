/*
 * Binds the module_house_item_filter_area layout, a LinearLayout root holding the EditTexts
 * etMaxArea and etMinArea. inflate builds the tree and calls bind. bind resolves et_max_area
 * before et_min_area and throws with the resource name of the first that is absent.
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

public final class ModuleHouseItemFilterAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMaxArea;

  @NonNull
  public final EditText etMinArea;

  private ModuleHouseItemFilterAreaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMaxArea, @NonNull EditText etMinArea) {
    this.rootView = rootView;
    this.etMaxArea = etMaxArea;
    this.etMinArea = etMinArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemFilterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemFilterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to shape the root's layout params, and false keeps the inflater from
    // attaching. addView below attaches when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_house_item_filter_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemFilterAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_max_area;
      EditText etMaxArea = rootView.findViewById(id);
      if (etMaxArea == null) {
        break missingId;
      }

      id = R.id.et_min_area;
      EditText etMinArea = rootView.findViewById(id);
      if (etMinArea == null) {
        break missingId;
      }

      // Both EditTexts are non-null here. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ModuleHouseItemFilterAreaBinding((LinearLayout) rootView, etMaxArea, etMinArea);
    }
    // Example: a layout without et_min_area passes the first check and breaks at the second, so
    // the message carries the name resolved from R.id.et_min_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
