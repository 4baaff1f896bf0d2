/*
 * Binds the module_mine_fragment_exam layout: a LinearLayout root, an included sub-layout wrapped
 * in its own ModuleMineWaitingCreateExamBinding, and a RecyclerView. inflate builds the view tree
 * and hands its root to bind. bind resolves both children by ID and throws if either is missing.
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

public final class ModuleMineFragmentExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View; the views inside the included layout are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ModuleMineWaitingCreateExamBinding inCreatingExam;

  @NonNull
  public final RecyclerView rlCourseExamList;

  private ModuleMineFragmentExamBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleMineWaitingCreateExamBinding inCreatingExam,
      @NonNull RecyclerView rlCourseExamList) {
    this.rootView = rootView;
    this.inCreatingExam = inCreatingExam;
    this.rlCourseExamList = rlCourseExamList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_fragment_exam, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_creating_exam;
      // Fetched as a plain View and passed straight to the nested binding's bind, which resolves
      // the views inside the include before the RecyclerView lookup runs.
      View inCreatingExam = rootView.findViewById(id);
      if (inCreatingExam == null) {
        break missingId;
      }
      ModuleMineWaitingCreateExamBinding binding_inCreatingExam = ModuleMineWaitingCreateExamBinding.bind(inCreatingExam);

      id = R.id.rl_course_exam_list;
      RecyclerView rlCourseExamList = rootView.findViewById(id);
      if (rlCourseExamList == null) {
        break missingId;
      }

      return new ModuleMineFragmentExamBinding((LinearLayout) rootView, binding_inCreatingExam,
          rlCourseExamList);
    }
    // Reached only through break; id holds whichever lookup failed first, in_creating_exam or
    // rl_course_exam_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
