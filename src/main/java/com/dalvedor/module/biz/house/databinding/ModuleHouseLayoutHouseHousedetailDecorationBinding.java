/*
 * Binds the decoration section of the house detail screen: a right arrow image, a RecyclerView, a
 * report text and a title text. The inflate overloads build the layout and pass its root to bind.
 * Bind looks up the four ids in order and throws on the first one missing. The root must be a
 * ConstraintLayout, and the bound references never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseHousedetailDecorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RecyclerView rvDecoration;

  @NonNull
  public final TextView tvDecorationReport;

  @NonNull
  public final TextView tvTitleDecoration;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ModuleHouseLayoutHouseHousedetailDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull RecyclerView rvDecoration,
      @NonNull TextView tvDecorationReport, @NonNull TextView tvTitleDecoration) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.rvDecoration = rvDecoration;
    this.tvDecorationReport = tvDecorationReport;
    this.tvTitleDecoration = tvTitleDecoration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailDecorationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailDecorationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater produce layout params for the root that fit that
    // container, while the root stays unattached here.
    View root = inflater.inflate(R.layout.module_house_layout_house_housedetail_decoration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailDecorationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the view that failed. For example, if rvDecoration
    // is absent, the message names it, and the two text views are never searched for.
    missingId: {
      id = R.id.ivArrowRight;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.rvDecoration;
      // The found view is cast to RecyclerView, so a view of another type with this id throws
      // ClassCastException.
      RecyclerView rvDecoration = rootView.findViewById(id);
      if (rvDecoration == null) {
        break missingId;
      }

      id = R.id.tvDecorationReport;
      TextView tvDecorationReport = rootView.findViewById(id);
      if (tvDecorationReport == null) {
        break missingId;
      }

      id = R.id.tvTitleDecoration;
      TextView tvTitleDecoration = rootView.findViewById(id);
      if (tvTitleDecoration == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ModuleHouseLayoutHouseHousedetailDecorationBinding((ConstraintLayout) rootView,
          ivArrowRight, rvDecoration, tvDecorationReport, tvTitleDecoration);
    }
    // Looks up the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, which tells which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
