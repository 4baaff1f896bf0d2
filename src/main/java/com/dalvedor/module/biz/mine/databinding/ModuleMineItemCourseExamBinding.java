/*
 * Wraps the module_mine_item_course_exam layout, a ConstraintLayout root with one ImageView and
 * five TextViews, behind typed final fields. Both inflate overloads end in bind. bind checks ids
 * in a fixed order, starting with iv_exam_pic and ending with tv_exam_title, and calls the private
 * constructor only once all six views exist. Otherwise it reports the first absent id in a
 * NullPointerException, so a binding never holds a null view.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemCourseExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ImageView here; the remaining five fields are TextViews, and all are set once in the
   * constructor.
   */
  @NonNull
  public final ImageView ivExamPic;

  @NonNull
  public final TextView tvExamCount;

  @NonNull
  public final TextView tvExamStart;

  @NonNull
  public final TextView tvExamStatus;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvExamTitle;

  private ModuleMineItemCourseExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExamPic, @NonNull TextView tvExamCount, @NonNull TextView tvExamStart,
      @NonNull TextView tvExamStatus, @NonNull TextView tvExamTime, @NonNull TextView tvExamTitle) {
    this.rootView = rootView;
    this.ivExamPic = ivExamPic;
    this.tvExamCount = tvExamCount;
    this.tvExamStart = tvExamStart;
    this.tvExamStatus = tvExamStatus;
    this.tvExamTime = tvExamTime;
    this.tvExamTitle = tvExamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemCourseExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemCourseExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; the parent is used only
    // to build its LayoutParams.
    View root = inflater.inflate(R.layout.module_mine_item_course_exam, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemCourseExamBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order matters only for the error: if tv_exam_start and tv_exam_title are both missing,
    // tv_exam_start is reported because it is checked earlier.
    missingId: {
      id = R.id.iv_exam_pic;
      ImageView ivExamPic = rootView.findViewById(id);
      if (ivExamPic == null) {
        break missingId;
      }

      id = R.id.tv_exam_count;
      TextView tvExamCount = rootView.findViewById(id);
      if (tvExamCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_start;
      TextView tvExamStart = rootView.findViewById(id);
      if (tvExamStart == null) {
        break missingId;
      }

      id = R.id.tv_exam_status;
      TextView tvExamStatus = rootView.findViewById(id);
      if (tvExamStatus == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = rootView.findViewById(id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      TextView tvExamTitle = rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ModuleMineItemCourseExamBinding((ConstraintLayout) rootView, ivExamPic,
          tvExamCount, tvExamStart, tvExamStatus, tvExamTime, tvExamTitle);
    }
    // The integer id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
