/*
 * Wraps the course training empty layout, a RelativeLayout holding a tip image and a tip text,
 * with typed references to those views. inflate always inflates unattached and passes the result
 * to bind. bind throws a NullPointerException naming the first required id it cannot find.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * The following code snippet is an example of how you can access `ModuleMineCourseTrainingEmptyBinding` in your
 * Activity or Fragment:
 *
 *
 * <pre>
 * ModuleMineCourseTrainingEmptyBinding binding = ModuleMineCourseTrainingEmptyBinding.inflate(getLayoutInflater());
 * View view = binding.getRoot();
 * </pre>
 *
 *
 * or
 *
 *
 * <pre>
 * ModuleMineCourseTrainingEmptyBinding binding =
 *     ModuleMineCourseTrainingEmptyBinding.inflate(LayoutInflater.from(context), parentViewGroup, false);
 * </pre>
 */
public final class ModuleMineCourseTrainingEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyTip;

  /**
   * Refers to the same object as the root view, kept as a field of its own.
   */
  @NonNull
  public final RelativeLayout rlCourseEmptyContainer;

  @NonNull
  public final TextView tvSeehouseEmptyTip;

  private ModuleMineCourseTrainingEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptyTip, @NonNull RelativeLayout rlCourseEmptyContainer,
      @NonNull TextView tvSeehouseEmptyTip) {
    this.rootView = rootView;
    this.ivEmptyTip = ivEmptyTip;
    this.rlCourseEmptyContainer = rlCourseEmptyContainer;
    this.tvSeehouseEmptyTip = tvSeehouseEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineCourseTrainingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineCourseTrainingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_mine_course_training_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineCourseTrainingEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are absent the exception names this id.
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = (ImageView) rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rlCourseEmptyContainer = (RelativeLayout) rootView;

      id = R.id.tv_seehouse__empty_tip;
      TextView tvSeehouseEmptyTip = (TextView) rootView.findViewById(id);
      if (tvSeehouseEmptyTip == null) {
        break missingId;
      }

      return new ModuleMineCourseTrainingEmptyBinding((RelativeLayout) rootView, ivEmptyTip,
          rlCourseEmptyContainer, tvSeehouseEmptyTip);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
