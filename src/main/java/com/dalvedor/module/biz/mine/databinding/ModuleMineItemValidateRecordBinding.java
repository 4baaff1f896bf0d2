/*
 * Keeps typed references to the views of the module_mine_item_validate_record layout, whose root
 * is a ConstraintLayout, so one record row can be filled. Either inflate overload passes the root
 * to bind, which looks up four TextViews and one plain View in field order. The holder is created
 * only when all five exist; otherwise a NullPointerException names the first missing ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemValidateRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, throwing ClassCastException for
   * any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemExamBeginTime;

  @NonNull
  public final TextView tvItemExamConsumeTime;

  @NonNull
  public final TextView tvItemExamGrade;

  @NonNull
  public final TextView tvItemExamName;

  /**
   * Typed as a plain View, so bind accepts any view class under view_item_exam_line.
   */
  @NonNull
  public final View viewItemExamLine;

  /**
   * Private, so each instance comes from bind with all five views already checked.
   */
  private ModuleMineItemValidateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemExamBeginTime, @NonNull TextView tvItemExamConsumeTime,
      @NonNull TextView tvItemExamGrade, @NonNull TextView tvItemExamName,
      @NonNull View viewItemExamLine) {
    this.rootView = rootView;
    this.tvItemExamBeginTime = tvItemExamBeginTime;
    this.tvItemExamConsumeTime = tvItemExamConsumeTime;
    this.tvItemExamGrade = tvItemExamGrade;
    this.tvItemExamName = tvItemExamName;
    this.viewItemExamLine = viewItemExamLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemValidateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemValidateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row's root, while parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.module_mine_item_validate_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemValidateRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Example: if tv_item_exam_grade is missing, the two time lookups succeed, id is
    // R.id.tv_item_exam_grade at the break, and the message names it.
    missingId: {
      id = R.id.tv_item_exam_begin_time;
      TextView tvItemExamBeginTime = rootView.findViewById(id);
      if (tvItemExamBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_item_exam_consume_time;
      TextView tvItemExamConsumeTime = rootView.findViewById(id);
      if (tvItemExamConsumeTime == null) {
        break missingId;
      }

      id = R.id.tv_item_exam_grade;
      TextView tvItemExamGrade = rootView.findViewById(id);
      if (tvItemExamGrade == null) {
        break missingId;
      }

      id = R.id.tv_item_exam_name;
      TextView tvItemExamName = rootView.findViewById(id);
      if (tvItemExamName == null) {
        break missingId;
      }

      id = R.id.view_item_exam_line;
      View viewItemExamLine = rootView.findViewById(id);
      if (viewItemExamLine == null) {
        break missingId;
      }

      return new ModuleMineItemValidateRecordBinding((ConstraintLayout) rootView,
          tvItemExamBeginTime, tvItemExamConsumeTime, tvItemExamGrade, tvItemExamName,
          viewItemExamLine);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
