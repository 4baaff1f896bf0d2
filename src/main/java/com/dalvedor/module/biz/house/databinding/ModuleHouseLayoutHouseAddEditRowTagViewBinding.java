/*
 * Binds the tag row layout used when adding or editing a house: an arrow image, a
 * TagContainerLayout, a must mark and a title. Inflate builds the layout and passes its root to
 * bind. Bind finds the four views by id in order, failing on the first one missing. The
 * ConstraintLayout root and the four views are kept in final fields.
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

import com.dalvedor.android.ui.widget.tags.TagContainerLayout;
import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseAddEditRowTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TagContainerLayout tagsContainerLayout;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once every lookup has produced a non-null view.
   */
  private ModuleHouseLayoutHouseAddEditRowTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TagContainerLayout tagsContainerLayout,
      @NonNull TextView tvMust, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tagsContainerLayout = tagsContainerLayout;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowTagViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowTagViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root's layout params for
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.module_house_layout_house_add_edit_row_tag_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseAddEditRowTagViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break carries the id of the view that failed. If
    // tagsContainerLayout is absent, for example, the message names it, and tvMust and tvTitle are
    // never looked up.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tagsContainerLayout;
      // The found view is cast to TagContainerLayout, so a view of another type with this id
      // throws ClassCastException.
      TagContainerLayout tagsContainerLayout = rootView.findViewById(id);
      if (tagsContainerLayout == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleHouseLayoutHouseAddEditRowTagViewBinding((ConstraintLayout) rootView, ivArrow,
          tagsContainerLayout, tvMust, tvTitle);
    }
    // Resolves the failing id to its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
