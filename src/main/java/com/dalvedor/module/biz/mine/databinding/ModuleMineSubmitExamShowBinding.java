/*
 * Holds typed references to the root ConstraintLayout and the eighteen child views of the
 * module_mine_submit_exam_show layout, so callers use fields instead of repeated findViewById
 * calls. Both inflate overloads end in bind, which looks up every child by its ID in a fixed order
 * and passes them all to the private constructor. If any child is absent, bind stops at the first
 * gap and throws. An instance is immutable once built, and each field refers to a view owned by
 * the same view tree returned by getRoot.
 */
package com.dalvedor.module.biz.mine.databinding;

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

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineSubmitExamShowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; bind
   * casts the view it receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView againTest;

  @NonNull
  public final ConstraintLayout clBgContainer;

  @NonNull
  public final ImageView ivHeadExamShow;

  @NonNull
  public final ImageView ivTextSuperName;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final TextView lltvScore;

  @NonNull
  public final TitleBar titleBarGradeShow;

  @NonNull
  public final TextView tvAnswerRight;

  @NonNull
  public final TextView tvAnswerWrong;

  @NonNull
  public final TextView tvBestGrade;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamShowShare;

  @NonNull
  public final TextView tvForgetAnswer;

  @NonNull
  public final TextView tvGetGrade;

  @NonNull
  public final TextView tvRebackExam;

  @NonNull
  public final TextView tvWinRatioAgent;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after it has checked each argument for null, which is why every field
   * can be marked NonNull.
   */
  private ModuleMineSubmitExamShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView againTest, @NonNull ConstraintLayout clBgContainer,
      @NonNull ImageView ivHeadExamShow, @NonNull ImageView ivTextSuperName,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContainer2,
      @NonNull TextView lltvScore, @NonNull TitleBar titleBarGradeShow,
      @NonNull TextView tvAnswerRight, @NonNull TextView tvAnswerWrong,
      @NonNull TextView tvBestGrade, @NonNull TextView tvExamName,
      @NonNull TextView tvExamShowShare, @NonNull TextView tvForgetAnswer,
      @NonNull TextView tvGetGrade, @NonNull TextView tvRebackExam,
      @NonNull TextView tvWinRatioAgent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.againTest = againTest;
    this.clBgContainer = clBgContainer;
    this.ivHeadExamShow = ivHeadExamShow;
    this.ivTextSuperName = ivTextSuperName;
    this.llContainer = llContainer;
    this.llContainer2 = llContainer2;
    this.lltvScore = lltvScore;
    this.titleBarGradeShow = titleBarGradeShow;
    this.tvAnswerRight = tvAnswerRight;
    this.tvAnswerWrong = tvAnswerWrong;
    this.tvBestGrade = tvBestGrade;
    this.tvExamName = tvExamName;
    this.tvExamShowShare = tvExamShowShare;
    this.tvForgetAnswer = tvForgetAnswer;
    this.tvGetGrade = tvGetGrade;
    this.tvRebackExam = tvRebackExam;
    this.tvWinRatioAgent = tvWinRatioAgent;
    this.viewLine = viewLine;
  }

  /**
   * Returns the exact view passed to bind; in the inflate paths this is the freshly inflated
   * layout, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
   * resolve against until the caller adds the view somewhere.
   */
  @NonNull
  public static ModuleMineSubmitExamShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ModuleMineSubmitExamShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from the parent type while still returning the root itself; with attach set to true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.module_mine_submit_exam_show, parent, false);
    // The root is added to the parent before bind runs, so the returned binding already belongs to
    // an attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, such as one inflated elsewhere, as long as
   * the view itself is a ConstraintLayout.
   */
  @NonNull
  public static ModuleMineSubmitExamShowBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the ID that was not found,
    // and the error message can name it.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw below; reaching the return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.again_test;
      TextView againTest = rootView.findViewById(id);
      if (againTest == null) {
        break missingId;
      }

      id = R.id.cl_bg_container;
      ConstraintLayout clBgContainer = rootView.findViewById(id);
      if (clBgContainer == null) {
        break missingId;
      }

      id = R.id.iv_head_exam_show;
      ImageView ivHeadExamShow = rootView.findViewById(id);
      if (ivHeadExamShow == null) {
        break missingId;
      }

      id = R.id.iv_text_super_name;
      ImageView ivTextSuperName = rootView.findViewById(id);
      if (ivTextSuperName == null) {
        break missingId;
      }

      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_container2;
      LinearLayout llContainer2 = rootView.findViewById(id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.lltv_score;
      TextView lltvScore = rootView.findViewById(id);
      if (lltvScore == null) {
        break missingId;
      }

      id = R.id.title_bar_grade_show;
      TitleBar titleBarGradeShow = rootView.findViewById(id);
      if (titleBarGradeShow == null) {
        break missingId;
      }

      id = R.id.tv_answer_right;
      TextView tvAnswerRight = rootView.findViewById(id);
      if (tvAnswerRight == null) {
        break missingId;
      }

      id = R.id.tv_answer_wrong;
      TextView tvAnswerWrong = rootView.findViewById(id);
      if (tvAnswerWrong == null) {
        break missingId;
      }

      id = R.id.tv_best_grade;
      TextView tvBestGrade = rootView.findViewById(id);
      if (tvBestGrade == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_exam_show_share;
      TextView tvExamShowShare = rootView.findViewById(id);
      if (tvExamShowShare == null) {
        break missingId;
      }

      id = R.id.tv_forget_answer;
      TextView tvForgetAnswer = rootView.findViewById(id);
      if (tvForgetAnswer == null) {
        break missingId;
      }

      id = R.id.tv_get_grade;
      TextView tvGetGrade = rootView.findViewById(id);
      if (tvGetGrade == null) {
        break missingId;
      }

      id = R.id.tv_reback_exam;
      TextView tvRebackExam = rootView.findViewById(id);
      if (tvRebackExam == null) {
        break missingId;
      }

      id = R.id.tv_win_ratio_agent;
      TextView tvWinRatioAgent = rootView.findViewById(id);
      if (tvWinRatioAgent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is a different view type, even after
      // every child was found.
      return new ModuleMineSubmitExamShowBinding((ConstraintLayout) rootView, againTest,
          clBgContainer, ivHeadExamShow, ivTextSuperName, llContainer, llContainer2, lltvScore,
          titleBarGradeShow, tvAnswerRight, tvAnswerWrong, tvBestGrade, tvExamName, tvExamShowShare,
          tvForgetAnswer, tvGetGrade, tvRebackExam, tvWinRatioAgent, viewLine);
    }
    // getResourceName yields the qualified form package:id/entry. For example, if tv_best_grade is
    // the first view that is missing, the nine lookups before it succeed, id still holds
    // R.id.tv_best_grade, and the message ends in its qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
