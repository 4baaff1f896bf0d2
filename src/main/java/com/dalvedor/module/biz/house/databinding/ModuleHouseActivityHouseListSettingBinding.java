/*
 * Binds the module_house_activity_house_list_setting layout, rooted in a LinearLayout, to sixteen
 * typed fields. Ten are SwitchOvalButton toggles, and the rest are two ConstraintLayout rows, an
 * arrow image, a TitleBar and two TextViews. Both inflate overloads route to bind, which finds
 * each child by id once. It either returns the complete binding or throws, naming the first view
 * it could not find. The binding holds no state beyond these final references, so callers read the
 * views straight from its fields.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityHouseListSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBuilding;

  @NonNull
  public final ConstraintLayout clHouseType;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Each switch is a separate view with its own id; the binding stores only the view reference,
   * never a switch's state.
   */
  @NonNull
  public final SwitchOvalButton switchAgent;

  @NonNull
  public final SwitchOvalButton switchBuilding;

  @NonNull
  public final SwitchOvalButton switchDecoration;

  @NonNull
  public final SwitchOvalButton switchDirection;

  @NonNull
  public final SwitchOvalButton switchDoorNumber;

  @NonNull
  public final SwitchOvalButton switchFloor;

  @NonNull
  public final SwitchOvalButton switchLabel;

  @NonNull
  public final SwitchOvalButton switchNumber;

  @NonNull
  public final SwitchOvalButton switchPrice;

  @NonNull
  public final SwitchOvalButton switchRemark;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvPrice;

  private ModuleHouseActivityHouseListSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBuilding, @NonNull ConstraintLayout clHouseType,
      @NonNull ImageView ivArrow, @NonNull TitleBar mTitleBar,
      @NonNull SwitchOvalButton switchAgent, @NonNull SwitchOvalButton switchBuilding,
      @NonNull SwitchOvalButton switchDecoration, @NonNull SwitchOvalButton switchDirection,
      @NonNull SwitchOvalButton switchDoorNumber, @NonNull SwitchOvalButton switchFloor,
      @NonNull SwitchOvalButton switchLabel, @NonNull SwitchOvalButton switchNumber,
      @NonNull SwitchOvalButton switchPrice, @NonNull SwitchOvalButton switchRemark,
      @NonNull TextView tvHouseType, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clBuilding = clBuilding;
    this.clHouseType = clHouseType;
    this.ivArrow = ivArrow;
    this.mTitleBar = mTitleBar;
    this.switchAgent = switchAgent;
    this.switchBuilding = switchBuilding;
    this.switchDecoration = switchDecoration;
    this.switchDirection = switchDirection;
    this.switchDoorNumber = switchDoorNumber;
    this.switchFloor = switchFloor;
    this.switchLabel = switchLabel;
    this.switchNumber = switchNumber;
    this.switchPrice = switchPrice;
    this.switchRemark = switchRemark;
    this.tvHouseType = tvHouseType;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityHouseListSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityHouseListSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is decided only by attachToParent below.
    // Passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.module_house_activity_house_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityHouseListSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Sixteen lookups in field order. With switchFloor missing, id is left at R.id.switchFloor and
    // the message names it, while switchLabel through tvPrice are never looked up.
    missingId: {
      id = R.id.clBuilding;
      ConstraintLayout clBuilding = rootView.findViewById(id);
      if (clBuilding == null) {
        break missingId;
      }

      id = R.id.clHouseType;
      ConstraintLayout clHouseType = rootView.findViewById(id);
      if (clHouseType == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.switchAgent;
      SwitchOvalButton switchAgent = rootView.findViewById(id);
      if (switchAgent == null) {
        break missingId;
      }

      id = R.id.switchBuilding;
      SwitchOvalButton switchBuilding = rootView.findViewById(id);
      if (switchBuilding == null) {
        break missingId;
      }

      id = R.id.switchDecoration;
      SwitchOvalButton switchDecoration = rootView.findViewById(id);
      if (switchDecoration == null) {
        break missingId;
      }

      id = R.id.switchDirection;
      SwitchOvalButton switchDirection = rootView.findViewById(id);
      if (switchDirection == null) {
        break missingId;
      }

      id = R.id.switchDoorNumber;
      SwitchOvalButton switchDoorNumber = rootView.findViewById(id);
      if (switchDoorNumber == null) {
        break missingId;
      }

      id = R.id.switchFloor;
      SwitchOvalButton switchFloor = rootView.findViewById(id);
      if (switchFloor == null) {
        break missingId;
      }

      id = R.id.switchLabel;
      SwitchOvalButton switchLabel = rootView.findViewById(id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.switchNumber;
      SwitchOvalButton switchNumber = rootView.findViewById(id);
      if (switchNumber == null) {
        break missingId;
      }

      id = R.id.switchPrice;
      SwitchOvalButton switchPrice = rootView.findViewById(id);
      if (switchPrice == null) {
        break missingId;
      }

      id = R.id.switchRemark;
      SwitchOvalButton switchRemark = rootView.findViewById(id);
      if (switchRemark == null) {
        break missingId;
      }

      id = R.id.tvHouseType;
      TextView tvHouseType = rootView.findViewById(id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Runs only after all sixteen views were found, so no field of the binding is null; the cast
      // throws ClassCastException if rootView is not a LinearLayout.
      return new ModuleHouseActivityHouseListSettingBinding((LinearLayout) rootView, clBuilding,
          clHouseType, ivArrow, mTitleBar, switchAgent, switchBuilding, switchDecoration,
          switchDirection, switchDoorNumber, switchFloor, switchLabel, switchNumber, switchPrice,
          switchRemark, tvHouseType, tvPrice);
    }
    // getResourceName can itself throw Resources.NotFoundException for an id unknown to these
    // resources, and that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
