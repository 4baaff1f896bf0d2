/*
 * Gives typed access to the item_edit_time_shaft_normal layout: a ConstraintLayout root with an
 * image, a relative layout, three text views and a plain view. inflate builds the view tree from
 * the layout resource and forwards it to bind. bind looks up all six children in a fixed order and
 * returns a holder only when every one exists. Because the lookups happen once here, code holding
 * the binding can use the public fields repeatedly without searching the tree again.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemEditTimeShaftNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemShaftPic;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvItemShaftEndTime;

  @NonNull
  public final TextView tvItemShaftStartTime;

  @NonNull
  public final TextView tvItemShaftTime;

  /**
   * viewItemLoading is typed as a plain View, so the caller needs a cast to use anything beyond
   * View methods.
   */
  @NonNull
  public final View viewItemLoading;

  private ItemEditTimeShaftNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemShaftPic, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvItemShaftEndTime, @NonNull TextView tvItemShaftStartTime,
      @NonNull TextView tvItemShaftTime, @NonNull View viewItemLoading) {
    this.rootView = rootView;
    this.ivItemShaftPic = ivItemShaftPic;
    this.relativeLayout = relativeLayout;
    this.tvItemShaftEndTime = tvItemShaftEndTime;
    this.tvItemShaftStartTime = tvItemShaftStartTime;
    this.tvItemShaftTime = tvItemShaftTime;
    this.viewItemLoading = viewItemLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTimeShaftNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTimeShaftNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind casts; passing true would
    // return the parent and break that cast.
    View root = inflater.inflate(R.layout.item_edit_time_shaft_normal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTimeShaftNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block order fixes which missing view is reported: the first null in the sequence below
    // wins, even if later views are also absent.
    missingId: {
      id = R.id.iv_item_shaft_pic;
      ImageView ivItemShaftPic = rootView.findViewById(R.id.iv_item_shaft_pic);
      if (ivItemShaftPic == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_shaft_end_time;
      TextView tvItemShaftEndTime = rootView.findViewById(R.id.tv_item_shaft_end_time);
      if (tvItemShaftEndTime == null) {
        break missingId;
      }

      id = R.id.tv_item_shaft_start_time;
      TextView tvItemShaftStartTime = rootView.findViewById(R.id.tv_item_shaft_start_time);
      if (tvItemShaftStartTime == null) {
        break missingId;
      }

      id = R.id.tv_item_shaft_time;
      TextView tvItemShaftTime = rootView.findViewById(R.id.tv_item_shaft_time);
      if (tvItemShaftTime == null) {
        break missingId;
      }

      id = R.id.view_item_loading;
      View viewItemLoading = rootView.findViewById(R.id.view_item_loading);
      if (viewItemLoading == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here.
      return new ItemEditTimeShaftNormalBinding((ConstraintLayout) rootView, ivItemShaftPic,
          relativeLayout, tvItemShaftEndTime, tvItemShaftStartTime, tvItemShaftTime,
          viewItemLoading);
    }
    // Only a break reaches this line, so id names the failed lookup. For example, a layout lacking
    // both time text views reports tv_item_shaft_end_time, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
