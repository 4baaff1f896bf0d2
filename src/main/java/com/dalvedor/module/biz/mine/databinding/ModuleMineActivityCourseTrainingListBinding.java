/*
 * Gives typed access to the module_mine_activity_course_training_list layout: a LinearLayout root
 * holding a RecyclerView and a plain View. Both inflate methods end in bind, which finds the two
 * views by ID. It returns a binding only when both views exist and the root is a LinearLayout, and
 * throws otherwise.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineActivityCourseTrainingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlCollegeCourseList;

  /**
   * Typed as plain View, so any view class under view_divier is accepted.
   */
  @NonNull
  public final View viewDivier;

  private ModuleMineActivityCourseTrainingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlCollegeCourseList, @NonNull View viewDivier) {
    this.rootView = rootView;
    this.rlCollegeCourseList = rlCollegeCourseList;
    this.viewDivier = viewDivier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityCourseTrainingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityCourseTrainingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams come from it; attaching happens separately
    // below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.module_mine_activity_course_training_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityCourseTrainingListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search with an error.
    int id;
    // If rl_college_course_list is missing, id still holds its value at the break and view_divier
    // is never looked up.
    missingId: {
      id = R.id.rl_college_course_list;
      RecyclerView rlCollegeCourseList = rootView.findViewById(id);
      if (rlCollegeCourseList == null) {
        break missingId;
      }

      id = R.id.view_divier;
      View viewDivier = rootView.findViewById(id);
      if (viewDivier == null) {
        break missingId;
      }

      return new ModuleMineActivityCourseTrainingListBinding((LinearLayout) rootView,
          rlCollegeCourseList, viewDivier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
