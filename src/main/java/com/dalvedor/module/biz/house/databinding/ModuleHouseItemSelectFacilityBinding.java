/*
 * Inflates or wraps the facility selection item layout and exposes its LinearLayout root plus five
 * children: a ConstraintLayout, an ImageView, two TextViews and a plain View. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, then call bind. bind
 * resolves each child by id in declaration order, and the first missing one aborts with a
 * NullPointerException carrying its resource name. An instance therefore never has a null field.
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

public final class ModuleHouseItemSelectFacilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView mIvSelectIcon;

  @NonNull
  public final TextView mTvFacilityName;

  @NonNull
  public final TextView tvFacilityType;

  /**
   * The element with id "view" is typed only as View, so bind checks that it exists but places no
   * requirement on its widget class.
   */
  @NonNull
  public final View view;

  private ModuleHouseItemSelectFacilityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView mIvSelectIcon,
      @NonNull TextView mTvFacilityName, @NonNull TextView tvFacilityType, @NonNull View view) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.mIvSelectIcon = mIvSelectIcon;
    this.mTvFacilityName = mTvFacilityName;
    this.tvFacilityType = tvFacilityType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemSelectFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemSelectFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_select_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemSelectFacilityBinding bind(@NonNull View rootView) {
    // id records the last id searched so the failure message can name it. With clContainer present
    // but mIvSelectIcon absent, for instance, the break happens with id set to R.id.mIvSelectIcon,
    // and later lookups never run.
    int id;
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.mIvSelectIcon;
      ImageView mIvSelectIcon = rootView.findViewById(id);
      if (mIvSelectIcon == null) {
        break missingId;
      }

      id = R.id.mTvFacilityName;
      TextView mTvFacilityName = rootView.findViewById(id);
      if (mTvFacilityName == null) {
        break missingId;
      }

      id = R.id.tvFacilityType;
      TextView tvFacilityType = rootView.findViewById(id);
      if (tvFacilityType == null) {
        break missingId;
      }

      // This lookup is last, so a layout lacking both clContainer and view reports clContainer,
      // not view.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout's root element is a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view message.
      return new ModuleHouseItemSelectFacilityBinding((LinearLayout) rootView, clContainer,
          mIvSelectIcon, mTvFacilityName, tvFacilityType, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
