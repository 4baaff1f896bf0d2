/*
 * Holds typed references to the empty-state view of a house list: an ImageView and two TextViews
 * under a ConstraintLayout root. The inflate overloads load the layout and defer to bind. bind
 * finds the three children in the order bt, iv, tv and stops at the first one that is absent.
 * Because bind casts the root, it only accepts a ConstraintLayout root.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under this ID in the layout must be a TextView or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btHouseListEmptyTip;

  @NonNull
  public final ImageView ivHouseListEmptyTip;

  @NonNull
  public final TextView tvHouseListEmptyTip;

  private ModuleHouseLayoutHouseListEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btHouseListEmptyTip, @NonNull ImageView ivHouseListEmptyTip,
      @NonNull TextView tvHouseListEmptyTip) {
    this.rootView = rootView;
    this.btHouseListEmptyTip = btHouseListEmptyTip;
    this.ivHouseListEmptyTip = ivHouseListEmptyTip;
    this.tvHouseListEmptyTip = tvHouseListEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout parameters come from the parent even when the root is not attached; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.module_house_layout_house_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseListEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_house_list_empty_tip;
      TextView btHouseListEmptyTip = rootView.findViewById(id);
      if (btHouseListEmptyTip == null) {
        break missingId;
      }

      id = R.id.iv_house_list_empty_tip;
      ImageView ivHouseListEmptyTip = rootView.findViewById(id);
      if (ivHouseListEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_house_list_empty_tip;
      TextView tvHouseListEmptyTip = rootView.findViewById(id);
      if (tvHouseListEmptyTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which is only checked
      // after all three children were found.
      return new ModuleHouseLayoutHouseListEmptyViewBinding((ConstraintLayout) rootView,
          btHouseListEmptyTip, ivHouseListEmptyTip, tvHouseListEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
