/*
 * Holds references to the views of the module_mine_seehouse_empty_common_layout layout: a
 * RelativeLayout root and one tip TextView. inflate builds the tree and hands it to bind. bind
 * also accepts an existing root and checks that the tip view is present. The root is exposed
 * twice, as getRoot and as rlSeehouseCommonEmptyContainer, and both refer to the same object.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

@SuppressWarnings("all")
public final class ModuleMineSeehouseEmptyCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance as rootView, because bind passes the root into both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rlSeehouseCommonEmptyContainer;

  @NonNull
  public final TextView tvSeehouseCommonEmptyTip;

  private ModuleMineSeehouseEmptyCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSeehouseCommonEmptyContainer,
      @NonNull TextView tvSeehouseCommonEmptyTip) {
    this.rootView = rootView;
    this.rlSeehouseCommonEmptyContainer = rlSeehouseCommonEmptyContainer;
    this.tvSeehouseCommonEmptyTip = tvSeehouseCommonEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineSeehouseEmptyCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineSeehouseEmptyCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-specific layout params without adding
    // the view. addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_seehouse_empty_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineSeehouseEmptyCommonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can name the missing view.
    int id;
    missingId: {
      // No id is assigned before this cast, which is fine because no break can occur before the
      // assignment that follows. A non-RelativeLayout root throws ClassCastException rather than
      // the missing-view exception.
      RelativeLayout rlSeehouseCommonEmptyContainer = (RelativeLayout) rootView;

      id = R.id.tv_seehouse_common_empty_tip;
      TextView tvSeehouseCommonEmptyTip = rootView.findViewById(id);
      if (tvSeehouseCommonEmptyTip == null) {
        break missingId;
      }

      return new ModuleMineSeehouseEmptyCommonLayoutBinding((RelativeLayout) rootView,
          rlSeehouseCommonEmptyContainer, tvSeehouseCommonEmptyTip);
    }
    // The only break follows the assignment of the tip's id, so id always names
    // tv_seehouse_common_empty_tip here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
