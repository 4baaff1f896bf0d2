/*
 * Holds typed references to a single house tag item, an ImageView and a TextView, under a
 * RelativeLayout root. The inflate overloads load the layout and pass the root to bind. bind finds
 * the image, then the text, and stops at the first missing one with a NullPointerException naming
 * it. Only after both lookups does it cast the root.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutItemHouseTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMixCheck;

  @NonNull
  public final TextView tvMixName;

  private ModuleHouseLayoutItemHouseTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMixCheck, @NonNull TextView tvMixName) {
    this.rootView = rootView;
    this.ivMixCheck = ivMixCheck;
    this.tvMixName = tvMixName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutItemHouseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutItemHouseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, only supplies layout parameters here. Attaching happens below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_house_layout_item_house_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutItemHouseTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_mix_check;
      ImageView ivMixCheck = rootView.findViewById(id);
      if (ivMixCheck == null) {
        break missingId;
      }

      id = R.id.tv_mix_name;
      TextView tvMixName = rootView.findViewById(id);
      if (tvMixName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both child
      // lookups succeeded.
      return new ModuleHouseLayoutItemHouseTagBinding((RelativeLayout) rootView, ivMixCheck,
          tvMixName);
    }
    // id still holds the ID of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
