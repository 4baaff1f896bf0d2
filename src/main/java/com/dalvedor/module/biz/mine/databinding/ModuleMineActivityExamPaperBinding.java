/*
 * Binds the views of the module_mine_activity_exam_paper layout, whose root is a RelativeLayout,
 * to typed fields. The inflate overloads create the tree from that layout and pass its root to
 * bind. bind looks up seventeen ids in a fixed order under the root, throws naming the first
 * absent one, and otherwise hands every view to the private constructor. Since only bind calls the
 * constructor, every field of a constructed binding holds a found view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * 考试试卷
 */
public final class ModuleMineActivityExamPaperBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after all lookups succeed, so a root of another
   * type gives ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsasdasd;

  /**
   * A Guideline is a View, so it is found and cast like the others; guide_center must stay on a
   * Guideline in the layout.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ImageView ivComputingResult;

  @NonNull
  public final ImageView ivExamBg;

  @NonNull
  public final LinearLayout llAnsweredCardCount;

  @NonNull
  public final TextView paperTotalCount;

  @NonNull
  public final RelativeLayout rlContainerEmptyData;

  /**
   * TitleBar comes from the module.sdk.ui.titlebar package; bind only checks that the view under
   * titlebar_exam_paper is one.
   */
  @NonNull
  public final TitleBar titlebarExamPaper;

  @NonNull
  public final TextView tvAlreadyAnswerCount;

  /**
   * Typed as LinearLayout, not TextView, so it has no setText; the id in the layout must be on a
   * LinearLayout or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayout tvCountTimer;

  @NonNull
  public final TextView tvCountTimerMinute;

  @NonNull
  public final TextView tvCountTimerSecond;

  @NonNull
  public final TextView tvLastQuestion;

  @NonNull
  public final TextView tvNextQuestion;

  @NonNull
  public final View viewExamPaper;

  @NonNull
  public final View viewExamPaperBootom;

  /**
   * The androidx ViewPager class; the layout must declare it or a subclass under
   * viewPagerExamPaper.
   */
  @NonNull
  public final ViewPager viewPagerExamPaper;

  /**
   * Private, so a binding exists only through bind and each argument has already passed its null
   * check; the constructor just stores references and does not touch the views.
   */
  private ModuleMineActivityExamPaperBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsasdasd, @NonNull Guideline guideCenter,
      @NonNull ImageView ivComputingResult, @NonNull ImageView ivExamBg,
      @NonNull LinearLayout llAnsweredCardCount, @NonNull TextView paperTotalCount,
      @NonNull RelativeLayout rlContainerEmptyData, @NonNull TitleBar titlebarExamPaper,
      @NonNull TextView tvAlreadyAnswerCount, @NonNull LinearLayout tvCountTimer,
      @NonNull TextView tvCountTimerMinute, @NonNull TextView tvCountTimerSecond,
      @NonNull TextView tvLastQuestion, @NonNull TextView tvNextQuestion, @NonNull View viewExamPaper,
      @NonNull View viewExamPaperBootom, @NonNull ViewPager viewPagerExamPaper) {
    this.rootView = rootView;
    this.adsasdasd = adsasdasd;
    this.guideCenter = guideCenter;
    this.ivComputingResult = ivComputingResult;
    this.ivExamBg = ivExamBg;
    this.llAnsweredCardCount = llAnsweredCardCount;
    this.paperTotalCount = paperTotalCount;
    this.rlContainerEmptyData = rlContainerEmptyData;
    this.titlebarExamPaper = titlebarExamPaper;
    this.tvAlreadyAnswerCount = tvAlreadyAnswerCount;
    this.tvCountTimer = tvCountTimer;
    this.tvCountTimerMinute = tvCountTimerMinute;
    this.tvCountTimerSecond = tvCountTimerSecond;
    this.tvLastQuestion = tvLastQuestion;
    this.tvNextQuestion = tvNextQuestion;
    this.viewExamPaper = viewExamPaper;
    this.viewExamPaperBootom = viewExamPaperBootom;
    this.viewPagerExamPaper = viewPagerExamPaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityExamPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams built from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityExamPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.module_mine_activity_exam_paper, parent, false);
    // parent must be non-null here, since addView is called on it; attaching happens before bind,
    // so a failed bind leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityExamPaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of these steps fixes which id is reported when several are missing: adsasdasd is
    // checked first, viewPagerExamPaper last.
    missingId: {
      id = R.id.adsasdasd;
      LinearLayout adsasdasd = (LinearLayout) rootView.findViewById(id);
      if (adsasdasd == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = (Guideline) rootView.findViewById(id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.iv_computing_result;
      ImageView ivComputingResult = (ImageView) rootView.findViewById(id);
      if (ivComputingResult == null) {
        break missingId;
      }

      id = R.id.iv_exam_bg;
      ImageView ivExamBg = (ImageView) rootView.findViewById(id);
      if (ivExamBg == null) {
        break missingId;
      }

      id = R.id.ll_answered_card_count;
      LinearLayout llAnsweredCardCount = (LinearLayout) rootView.findViewById(id);
      if (llAnsweredCardCount == null) {
        break missingId;
      }

      id = R.id.paper_total_count;
      TextView paperTotalCount = (TextView) rootView.findViewById(id);
      if (paperTotalCount == null) {
        break missingId;
      }

      id = R.id.rlContainer_empty_data;
      RelativeLayout rlContainerEmptyData = (RelativeLayout) rootView.findViewById(id);
      if (rlContainerEmptyData == null) {
        break missingId;
      }

      id = R.id.titlebar_exam_paper;
      TitleBar titlebarExamPaper = (TitleBar) rootView.findViewById(id);
      if (titlebarExamPaper == null) {
        break missingId;
      }

      id = R.id.tv_already_answer_count;
      TextView tvAlreadyAnswerCount = (TextView) rootView.findViewById(id);
      if (tvAlreadyAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_count_timer;
      LinearLayout tvCountTimer = (LinearLayout) rootView.findViewById(id);
      if (tvCountTimer == null) {
        break missingId;
      }

      id = R.id.tv_count_timer_minute;
      TextView tvCountTimerMinute = (TextView) rootView.findViewById(id);
      if (tvCountTimerMinute == null) {
        break missingId;
      }

      id = R.id.tv_count_timer_second;
      TextView tvCountTimerSecond = (TextView) rootView.findViewById(id);
      if (tvCountTimerSecond == null) {
        break missingId;
      }

      id = R.id.tv_last_question;
      TextView tvLastQuestion = (TextView) rootView.findViewById(id);
      if (tvLastQuestion == null) {
        break missingId;
      }

      id = R.id.tv_next_question;
      TextView tvNextQuestion = (TextView) rootView.findViewById(id);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = R.id.view_exam_paper;
      // viewExamPaper and viewExamPaperBootom are fetched without a cast, so any view type under
      // these ids passes.
      View viewExamPaper = rootView.findViewById(id);
      if (viewExamPaper == null) {
        break missingId;
      }

      id = R.id.view_exam_paper_bootom;
      View viewExamPaperBootom = rootView.findViewById(id);
      if (viewExamPaperBootom == null) {
        break missingId;
      }

      id = R.id.viewPagerExamPaper;
      ViewPager viewPagerExamPaper = (ViewPager) rootView.findViewById(id);
      if (viewPagerExamPaper == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null.
      return new ModuleMineActivityExamPaperBinding((RelativeLayout) rootView, adsasdasd,
          guideCenter, ivComputingResult, ivExamBg, llAnsweredCardCount, paperTotalCount,
          rlContainerEmptyData, titlebarExamPaper, tvAlreadyAnswerCount, tvCountTimer,
          tvCountTimerMinute, tvCountTimerSecond, tvLastQuestion, tvNextQuestion, viewExamPaper,
          viewExamPaperBootom, viewPagerExamPaper);
    }
    // id still holds the value set in the step that broke out, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
