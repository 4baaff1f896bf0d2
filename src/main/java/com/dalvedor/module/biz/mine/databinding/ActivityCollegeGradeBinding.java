/*
 * Binds the activity_college_grade layout, giving typed access to image views, layout containers,
 * a RecyclerView, two plain View fields and eight text views under a LinearLayout root. inflate
 * inflates the layout unattached, optionally adds it to a parent, and calls bind. bind resolves
 * all eighteen required views in a fixed order and either constructs the instance or throws,
 * naming the first missing resource. Unlike the other bindings, the resource IDs here are mostly
 * snake_case while the fields are camelCase, so a field name does not always spell its ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityCollegeGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final TitleBar collegeHomeTitleBar;

  @NonNull
  public final ImageView ivComputingResult;

  @NonNull
  public final ImageView ivGradeHeadImage;

  @NonNull
  public final LinearLayout llBgHighestGrade;

  @NonNull
  public final LinearLayout llThreeExam;

  @NonNull
  public final RelativeLayout rlContainerEmptyGradeRecord;

  /**
   * Despite the rl prefix, this field holds a RecyclerView, and bind looks it up as one.
   */
  @NonNull
  public final RecyclerView rlValidateRecord;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View secondViewSeperateLine;

  @NonNull
  public final TextView tvAllExamSum;

  @NonNull
  public final TextView tvGradeRank;

  @NonNull
  public final TextView tvHighestGrade;

  @NonNull
  public final TextView tvNoUseText;

  @NonNull
  public final TextView tvSeeExamRankList;

  @NonNull
  public final TextView tvSeeRankList;

  @NonNull
  public final TextView tvUnUsableExam;

  @NonNull
  public final TextView tvUsableExam;

  @NonNull
  public final View viewSeperateLine;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every parameter.
   */
  private ActivityCollegeGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull TitleBar collegeHomeTitleBar,
      @NonNull ImageView ivComputingResult, @NonNull ImageView ivGradeHeadImage,
      @NonNull LinearLayout llBgHighestGrade, @NonNull LinearLayout llThreeExam,
      @NonNull RelativeLayout rlContainerEmptyGradeRecord, @NonNull RecyclerView rlValidateRecord,
      @NonNull View secondViewSeperateLine, @NonNull TextView tvAllExamSum,
      @NonNull TextView tvGradeRank, @NonNull TextView tvHighestGrade,
      @NonNull TextView tvNoUseText, @NonNull TextView tvSeeExamRankList,
      @NonNull TextView tvSeeRankList, @NonNull TextView tvUnUsableExam,
      @NonNull TextView tvUsableExam, @NonNull View viewSeperateLine) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.collegeHomeTitleBar = collegeHomeTitleBar;
    this.ivComputingResult = ivComputingResult;
    this.ivGradeHeadImage = ivGradeHeadImage;
    this.llBgHighestGrade = llBgHighestGrade;
    this.llThreeExam = llThreeExam;
    this.rlContainerEmptyGradeRecord = rlContainerEmptyGradeRecord;
    this.rlValidateRecord = rlValidateRecord;
    this.secondViewSeperateLine = secondViewSeperateLine;
    this.tvAllExamSum = tvAllExamSum;
    this.tvGradeRank = tvGradeRank;
    this.tvHighestGrade = tvHighestGrade;
    this.tvNoUseText = tvNoUseText;
    this.tvSeeExamRankList = tvSeeExamRankList;
    this.tvSeeRankList = tvSeeRankList;
    this.tvUnUsableExam = tvUnUsableExam;
    this.tvUsableExam = tvUsableExam;
    this.viewSeperateLine = viewSeperateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of parent, so the returned root is the layout's own view.
    // The parent then only contributes layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_college_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeGradeBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the missing view's ID.
    int id;
    // With eighteen sequential lookups, the first null decides the reported ID and every later
    // lookup is skipped. For instance, if cl_image_container and college_home_title_bar resolve
    // but iv_computing_result does not, the throw reports iv_computing_result.
    missingId: {
      id = R.id.cl_image_container;
      ConstraintLayout clImageContainer = rootView.findViewById(id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.college_home_title_bar;
      TitleBar collegeHomeTitleBar = rootView.findViewById(id);
      if (collegeHomeTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_computing_result;
      ImageView ivComputingResult = rootView.findViewById(id);
      if (ivComputingResult == null) {
        break missingId;
      }

      id = R.id.iv_grade_head_image;
      ImageView ivGradeHeadImage = rootView.findViewById(id);
      if (ivGradeHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_bg_highest_grade;
      LinearLayout llBgHighestGrade = rootView.findViewById(id);
      if (llBgHighestGrade == null) {
        break missingId;
      }

      id = R.id.ll_three_exam;
      LinearLayout llThreeExam = rootView.findViewById(id);
      if (llThreeExam == null) {
        break missingId;
      }

      // This ID mixes camelCase and snake_case, and the field name rlContainerEmptyGradeRecord
      // flattens it, so search the layout for the ID exactly as written here.
      id = R.id.rlContainer_empty_grade_record;
      RelativeLayout rlContainerEmptyGradeRecord = rootView.findViewById(id);
      if (rlContainerEmptyGradeRecord == null) {
        break missingId;
      }

      id = R.id.rlValidateRecord;
      RecyclerView rlValidateRecord = rootView.findViewById(id);
      if (rlValidateRecord == null) {
        break missingId;
      }

      id = R.id.second_view_seperate_line;
      View secondViewSeperateLine = rootView.findViewById(id);
      if (secondViewSeperateLine == null) {
        break missingId;
      }

      id = R.id.tv_all_exam_sum;
      TextView tvAllExamSum = rootView.findViewById(id);
      if (tvAllExamSum == null) {
        break missingId;
      }

      id = R.id.tv_grade_rank;
      TextView tvGradeRank = rootView.findViewById(id);
      if (tvGradeRank == null) {
        break missingId;
      }

      id = R.id.tv_highest_grade;
      TextView tvHighestGrade = rootView.findViewById(id);
      if (tvHighestGrade == null) {
        break missingId;
      }

      id = R.id.tv_no_use_text;
      TextView tvNoUseText = rootView.findViewById(id);
      if (tvNoUseText == null) {
        break missingId;
      }

      id = R.id.tv_see_exam_rank_list;
      TextView tvSeeExamRankList = rootView.findViewById(id);
      if (tvSeeExamRankList == null) {
        break missingId;
      }

      id = R.id.tv_see_rank_list;
      TextView tvSeeRankList = rootView.findViewById(id);
      if (tvSeeRankList == null) {
        break missingId;
      }

      // The ID is tv_unUsable_exam with an inner capital, while the next view's ID is
      // tv_usable_exam. They are distinct resources and must not be swapped.
      id = R.id.tv_unUsable_exam;
      TextView tvUnUsableExam = rootView.findViewById(id);
      if (tvUnUsableExam == null) {
        break missingId;
      }

      id = R.id.tv_usable_exam;
      TextView tvUsableExam = rootView.findViewById(id);
      if (tvUsableExam == null) {
        break missingId;
      }

      id = R.id.view_seperate_line;
      View viewSeperateLine = rootView.findViewById(id);
      if (viewSeperateLine == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The arguments follow the constructor's
      // parameter order, and the cast requires a LinearLayout root.
      return new ActivityCollegeGradeBinding((LinearLayout) rootView, clImageContainer,
          collegeHomeTitleBar, ivComputingResult, ivGradeHeadImage, llBgHighestGrade, llThreeExam,
          rlContainerEmptyGradeRecord, rlValidateRecord, secondViewSeperateLine, tvAllExamSum,
          tvGradeRank, tvHighestGrade, tvNoUseText, tvSeeExamRankList, tvSeeRankList,
          tvUnUsableExam, tvUsableExam, viewSeperateLine);
    }
    // getResourceName is called only on this failure path, converting the numeric ID into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
