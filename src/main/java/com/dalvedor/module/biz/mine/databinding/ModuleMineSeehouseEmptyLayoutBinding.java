/*
 * Holds references to the views of the module_mine_seehouse_empty_layout layout, whose root is a
 * RelativeLayout: a Button, an ImageView and a tip TextView, with the root also exposed as
 * rlEmptyContainer. Both inflate methods build the tree and pass it to bind. bind checks each
 * child by id in order and throws on the first one missing. All references are final and belong to
 * the single tree that was bound.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

@SuppressWarnings("all")
public final class ModuleMineSeehouseEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final ImageView ivEmptyTip;

  /**
   * Refers to the same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final TextView tvSeehouseEmptyTip;

  private ModuleMineSeehouseEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDetail, @NonNull ImageView ivEmptyTip,
      @NonNull RelativeLayout rlEmptyContainer, @NonNull TextView tvSeehouseEmptyTip) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivEmptyTip = ivEmptyTip;
    this.rlEmptyContainer = rlEmptyContainer;
    this.tvSeehouseEmptyTip = tvSeehouseEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineSeehouseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineSeehouseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false while passing parent gives the root layout params suited to
    // parent. The view is then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_mine_seehouse_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineSeehouseEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_detail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      // The cast takes the place of a lookup and requires the layout's root to be a
      // RelativeLayout. Because id is not reassigned here, a later failure still reports the
      // correct id.
      RelativeLayout rlEmptyContainer = (RelativeLayout) rootView;

      // The resource id is tv_seehouse__empty_tip while the field is tvSeehouseEmptyTip, so
      // renaming either side must keep this reference in step.
      id = R.id.tv_seehouse__empty_tip;
      TextView tvSeehouseEmptyTip = rootView.findViewById(id);
      if (tvSeehouseEmptyTip == null) {
        break missingId;
      }

      return new ModuleMineSeehouseEmptyLayoutBinding((RelativeLayout) rootView, btnDetail,
          ivEmptyTip, rlEmptyContainer, tvSeehouseEmptyTip);
    }
    // id is the id whose lookup failed, turned into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
