/*
 * Binds the module_house_item_edit_list layout, a LinearLayout root wrapping one
 * HousePosterItemView. bind needs that single child to be present under the root and otherwise
 * throws with its resource name. inflate builds the tree first and delegates to bind.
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

public final class ModuleHouseItemEditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's only bound child. bind finds it by the housePosterItemView id and assigns it to
   * this custom view type, so a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final HousePosterItemView housePosterItemView;

  private ModuleHouseItemEditListBinding(@NonNull LinearLayout rootView,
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
  public static ModuleHouseItemEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent happens only after inflation and only when requested, so bind always
    // receives the LinearLayout root.
    View root = inflater.inflate(R.layout.module_house_item_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemEditListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.housePosterItemView;
      HousePosterItemView housePosterItemView = rootView.findViewById(id);
      if (housePosterItemView == null) {
        break missingId;
      }

      return new ModuleHouseItemEditListBinding((LinearLayout) rootView, housePosterItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
