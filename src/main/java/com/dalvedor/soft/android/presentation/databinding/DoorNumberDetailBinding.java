/*
 * Binds the door_number_detail layout: a LinearLayout root holding three EditText fields for
 * building, unit and door number, three LinearLayout rows and a TitleBar. inflate builds the tree
 * and calls bind. bind looks up seven IDs in turn, and the first missing one ends in a
 * NullPointerException carrying its resource name, so a returned binding always has every view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class DoorNumberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBuilding;

  @NonNull
  public final EditText etDoornumber;

  @NonNull
  public final EditText etUnit;

  /**
   * Although named like image views, the three arrow fields are typed LinearLayout, and bind casts
   * the matching views to that type.
   */
  @NonNull
  public final LinearLayout ivBuildingArrow;

  @NonNull
  public final LinearLayout ivDoorNumberArrow;

  @NonNull
  public final LinearLayout ivUnitArrow;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind, with views that were all found.
   */
  private DoorNumberDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etBuilding,
      @NonNull EditText etDoornumber, @NonNull EditText etUnit,
      @NonNull LinearLayout ivBuildingArrow, @NonNull LinearLayout ivDoorNumberArrow,
      @NonNull LinearLayout ivUnitArrow, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etBuilding = etBuilding;
    this.etDoornumber = etDoornumber;
    this.etUnit = etUnit;
    this.ivBuildingArrow = ivBuildingArrow;
    this.ivDoorNumberArrow = ivDoorNumberArrow;
    this.ivUnitArrow = ivUnitArrow;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout root is returned even when a parent is
    // given. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.door_number_detail, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorNumberDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs use the layout's snake_case names, such as et_building, while the fields use
      // camelCase.
      id = R.id.et_building;
      EditText etBuilding = (EditText) rootView.findViewById(id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.et_doornumber;
      EditText etDoornumber = (EditText) rootView.findViewById(id);
      if (etDoornumber == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = (EditText) rootView.findViewById(id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.iv_building_arrow;
      LinearLayout ivBuildingArrow = (LinearLayout) rootView.findViewById(id);
      if (ivBuildingArrow == null) {
        break missingId;
      }

      id = R.id.iv_door_number_arrow;
      LinearLayout ivDoorNumberArrow = (LinearLayout) rootView.findViewById(id);
      if (ivDoorNumberArrow == null) {
        break missingId;
      }

      id = R.id.iv_unit_arrow;
      LinearLayout ivUnitArrow = (LinearLayout) rootView.findViewById(id);
      if (ivUnitArrow == null) {
        break missingId;
      }

      // The title bar ID comes from com.dalvedor.optimize.R, and the view under it must be a
      // TitleBar.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DoorNumberDetailBinding((LinearLayout) rootView, etBuilding, etDoornumber, etUnit,
          ivBuildingArrow, ivDoorNumberArrow, ivUnitArrow, titleBar);
    }
    // id still holds the ID whose lookup failed. For example, if only the title bar is missing, it
    // holds com.dalvedor.optimize.R.id.title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
