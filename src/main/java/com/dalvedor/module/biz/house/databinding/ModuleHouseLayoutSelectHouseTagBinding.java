/*
 * Holds typed references to a house tag layout: a confirm Button and a RecyclerView under a
 * LinearLayout root. The inflate overloads load the layout and hand its root to bind. bind finds
 * the button first, then the list, and throws a NullPointerException naming the first absent ID.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutSelectHouseTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView rvHouseTags;

  private ModuleHouseLayoutSelectHouseTagBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull RecyclerView rvHouseTags) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.rvHouseTags = rvHouseTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutSelectHouseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutSelectHouseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_house_layout_select_house_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutSelectHouseTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.rv_house_tags;
      RecyclerView rvHouseTags = rootView.findViewById(id);
      if (rvHouseTags == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ModuleHouseLayoutSelectHouseTagBinding((LinearLayout) rootView, btConfirm,
          rvHouseTags);
    }
    // For example, if only the RecyclerView is absent, id holds R.id.rv_house_tags and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
