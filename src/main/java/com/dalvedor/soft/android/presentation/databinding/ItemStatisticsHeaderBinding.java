/*
 * Holds the LinearLayout root of item_statistics_header and eight children found under it, among
 * them a nested ConstraintLayout and a nested LinearLayout. inflate creates the view tree and
 * hands it to bind. bind checks the children in declaration order and throws a
 * NullPointerException naming the first ID it cannot find, so callers get either a complete
 * binding or none.
 */
package com.dalvedor.soft.android.presentation.databinding;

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

import com.dalvedor.soft.android.presentation.R;

public final class ItemStatisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeaderArrow;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  private ItemStatisticsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivArrow, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeaderArrow, @NonNull LinearLayout llDate, @NonNull TextView tvDate,
      @NonNull TextView tvDepartment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.ivHeaderArrow = ivHeaderArrow;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeaderBinding bind(@NonNull View rootView) {
    // id stays unassigned until a lookup fails; each failing branch sets it to the ID it searched
    // for just before breaking out.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so clHeader and llDate may sit
      // at any depth; only the first match for an ID is kept.
      ConstraintLayout clHeader = rootView.findViewById(R.id.clHeader);
      if (clHeader == null) {
        id = R.id.clHeader;
        break missingId;
      }

      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }

      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        id = R.id.iv_head;
        break missingId;
      }

      ImageView ivHeaderArrow = rootView.findViewById(R.id.ivHeaderArrow);
      if (ivHeaderArrow == null) {
        id = R.id.ivHeaderArrow;
        break missingId;
      }

      LinearLayout llDate = rootView.findViewById(R.id.llDate);
      if (llDate == null) {
        id = R.id.llDate;
        break missingId;
      }

      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView tvDepartment = rootView.findViewById(R.id.tv_department);
      if (tvDepartment == null) {
        id = R.id.tv_department;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root is of another type, even
      // after all eight children were found.
      return new ItemStatisticsHeaderBinding((LinearLayout) rootView, clHeader, ivArrow, ivHead,
          ivHeaderArrow, llDate, tvDate, tvDepartment, tvName);
    }
    // The message uses the full resource name; a missing tv_department, for example, yields a
    // message ending in that ID's package:id/tv_department name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
