/*
 * Holds typed references to the four radio buttons and four badge views of the course bottom
 * navigation layout, whose root is a LinearLayout. Both inflate overloads inflate without
 * attaching and then call bind. bind looks up each child by id and fails with a
 * NullPointerException naming the first id it cannot find. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * The following code snippet is an example of how you can access `ModuleMineCourseBottomNavigationBinding` in your
 * Activity or Fragment:
 *
 *
 * <pre>
 * ModuleMineCourseBottomNavigationBinding binding = ModuleMineCourseBottomNavigationBinding.inflate(getLayoutInflater());
 * View view = binding.getRoot();
 * </pre>
 *
 *
 * or
 *
 *
 * <pre>
 * ModuleMineCourseBottomNavigationBinding binding =
 *     ModuleMineCourseBottomNavigationBinding.inflate(LayoutInflater.from(context), parentViewGroup, false);
 * </pre>
 */
public final class ModuleMineCourseBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The badges are plain View references; bind does not cast them, so a view of any type with the
   * matching id is accepted.
   */
  @NonNull
  public final View badgeUniversityMine;

  @NonNull
  public final View courseBadge;

  @NonNull
  public final View examBadge;

  @NonNull
  public final View gradeBadge;

  @NonNull
  public final RadioButton rbCourse;

  @NonNull
  public final RadioButton rbExam;

  @NonNull
  public final RadioButton rbGrade;

  @NonNull
  public final RadioButton rbUniversityMine;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ModuleMineCourseBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull View badgeUniversityMine, @NonNull View courseBadge, @NonNull View examBadge,
      @NonNull View gradeBadge, @NonNull RadioButton rbCourse, @NonNull RadioButton rbExam,
      @NonNull RadioButton rbGrade, @NonNull RadioButton rbUniversityMine) {
    this.rootView = rootView;
    this.badgeUniversityMine = badgeUniversityMine;
    this.courseBadge = courseBadge;
    this.examBadge = examBadge;
    this.gradeBadge = gradeBadge;
    this.rbCourse = rbCourse;
    this.rbExam = rbExam;
    this.rbGrade = rbGrade;
    this.rbUniversityMine = rbUniversityMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineCourseBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineCourseBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root instead of
    // the parent; attaching is then done by hand. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.module_mine_course_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineCourseBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When a break leaves the block, id still holds the id
    // of the missing view for the exception message.
    missingId: {
      id = R.id.badge_university_mine;
      View badgeUniversityMine = rootView.findViewById(id);
      if (badgeUniversityMine == null) {
        break missingId;
      }

      id = R.id.course_badge;
      View courseBadge = rootView.findViewById(id);
      if (courseBadge == null) {
        break missingId;
      }

      id = R.id.exam_badge;
      View examBadge = rootView.findViewById(id);
      if (examBadge == null) {
        break missingId;
      }

      id = R.id.grade_badge;
      View gradeBadge = rootView.findViewById(id);
      if (gradeBadge == null) {
        break missingId;
      }

      id = R.id.rb_course;
      RadioButton rbCourse = (RadioButton) rootView.findViewById(id);
      if (rbCourse == null) {
        break missingId;
      }

      id = R.id.rb_exam;
      RadioButton rbExam = (RadioButton) rootView.findViewById(id);
      if (rbExam == null) {
        break missingId;
      }

      id = R.id.rb_grade;
      RadioButton rbGrade = (RadioButton) rootView.findViewById(id);
      if (rbGrade == null) {
        break missingId;
      }

      id = R.id.rb_university_mine;
      RadioButton rbUniversityMine = (RadioButton) rootView.findViewById(id);
      if (rbUniversityMine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new ModuleMineCourseBottomNavigationBinding((LinearLayout) rootView, badgeUniversityMine,
          courseBadge, examBadge, gradeBadge, rbCourse, rbExam, rbGrade, rbUniversityMine);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
