/*
 * Holds the single TextView of the module_house_item_building_number_search_mode layout, which
 * sits inside a LinearLayout root. The inflate methods create the tree and hand it to bind, which
 * finds the TextView by id and either constructs the holder or throws a NullPointerException
 * naming the missing resource.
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

public final class ModuleHouseItemBuildingNumberSearchModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, since bind throws rather than passing a missing view.
   */
  @NonNull
  public final TextView mTvBuildingNumberSearchMode;

  private ModuleHouseItemBuildingNumberSearchModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvBuildingNumberSearchMode) {
    this.rootView = rootView;
    this.mTvBuildingNumberSearchMode = mTvBuildingNumberSearchMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemBuildingNumberSearchModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemBuildingNumberSearchModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout's own root is returned and bound;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_house_item_building_number_search_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child, failure can only ever name R.id.mTvBuildingNumberSearchMode.
   */
  @NonNull
  public static ModuleHouseItemBuildingNumberSearchModeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The code after this block runs only after a break, because a successful lookup returns from
    // inside it.
    missingId: {
      id = R.id.mTvBuildingNumberSearchMode;
      TextView mTvBuildingNumberSearchMode = rootView.findViewById(id);
      if (mTvBuildingNumberSearchMode == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ModuleHouseItemBuildingNumberSearchModeBinding((LinearLayout) rootView,
          mTvBuildingNumberSearchMode);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
