/*
 * Holds typed references to the views of the module_mine_activity_review_exam layout: a
 * RelativeLayout root plus ten child views, among them a ViewPager, a TitleBar and three
 * TextViews. Both inflate overloads build the view tree and pass it to bind. Only bind calls the
 * private constructor, and it checks every child for null first, so a returned binding never has a
 * null field. A layout that lacks any required id fails at once with a NullPointerException that
 * names that id, instead of producing a partial binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityReviewExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsasdasd;

  @NonNull
  public final LinearLayout llReviewAnsweredCardCount;

  @NonNull
  public final ViewPager reviewPagerExamPaper;

  @NonNull
  public final TextView reviewPaperTotalCount;

  @NonNull
  public final TitleBar titlebarReviewExamPaper;

  @NonNull
  public final TextView tvReviewAlreadyAnswerCount;

  @NonNull
  public final TextView tvReviewLastQuestion;

  @NonNull
  public final TextView tvReviewNextQuestion;

  @NonNull
  public final View viewExamPaper;

  @NonNull
  public final View viewExamPaperBootom;

  /**
   * Private, so instances come only from bind after each argument has passed its null check; the
   * constructor only stores the references.
   */
  private ModuleMineActivityReviewExamBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsasdasd, @NonNull LinearLayout llReviewAnsweredCardCount,
      @NonNull ViewPager reviewPagerExamPaper, @NonNull TextView reviewPaperTotalCount,
      @NonNull TitleBar titlebarReviewExamPaper, @NonNull TextView tvReviewAlreadyAnswerCount,
      @NonNull TextView tvReviewLastQuestion, @NonNull TextView tvReviewNextQuestion,
      @NonNull View viewExamPaper, @NonNull View viewExamPaperBootom) {
    this.rootView = rootView;
    this.adsasdasd = adsasdasd;
    this.llReviewAnsweredCardCount = llReviewAnsweredCardCount;
    this.reviewPagerExamPaper = reviewPagerExamPaper;
    this.reviewPaperTotalCount = reviewPaperTotalCount;
    this.titlebarReviewExamPaper = titlebarReviewExamPaper;
    this.tvReviewAlreadyAnswerCount = tvReviewAlreadyAnswerCount;
    this.tvReviewLastQuestion = tvReviewLastQuestion;
    this.tvReviewNextQuestion = tvReviewNextQuestion;
    this.viewExamPaper = viewExamPaper;
    this.viewExamPaperBootom = viewExamPaperBootom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityReviewExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflater has no container to build layout params
    // from and the root's layout attributes wait until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityReviewExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but always passes false so
    // that attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.module_mine_activity_review_exam, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityReviewExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in field order, so when several ids are absent the message names the earliest;
    // e.g. if adsasdasd is present but ll_review_answered_card_count is missing, the block exits
    // at the second lookup and reports that id.
    missingId: {
      id = R.id.adsasdasd;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type here, so a view of the wrong class throws ClassCastException.
      LinearLayout adsasdasd = rootView.findViewById(id);
      if (adsasdasd == null) {
        break missingId;
      }

      id = R.id.ll_review_answered_card_count;
      LinearLayout llReviewAnsweredCardCount = rootView.findViewById(id);
      if (llReviewAnsweredCardCount == null) {
        break missingId;
      }

      id = R.id.reviewPagerExamPaper;
      ViewPager reviewPagerExamPaper = rootView.findViewById(id);
      if (reviewPagerExamPaper == null) {
        break missingId;
      }

      id = R.id.review_paper_total_count;
      TextView reviewPaperTotalCount = rootView.findViewById(id);
      if (reviewPaperTotalCount == null) {
        break missingId;
      }

      id = R.id.titlebar_review_exam_paper;
      TitleBar titlebarReviewExamPaper = rootView.findViewById(id);
      if (titlebarReviewExamPaper == null) {
        break missingId;
      }

      id = R.id.tv_review_already_answer_count;
      TextView tvReviewAlreadyAnswerCount = rootView.findViewById(id);
      if (tvReviewAlreadyAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_review_last_question;
      TextView tvReviewLastQuestion = rootView.findViewById(id);
      if (tvReviewLastQuestion == null) {
        break missingId;
      }

      id = R.id.tv_review_next_question;
      TextView tvReviewNextQuestion = rootView.findViewById(id);
      if (tvReviewNextQuestion == null) {
        break missingId;
      }

      id = R.id.view_exam_paper;
      View viewExamPaper = rootView.findViewById(id);
      if (viewExamPaper == null) {
        break missingId;
      }

      id = R.id.view_exam_paper_bootom;
      View viewExamPaperBootom = rootView.findViewById(id);
      if (viewExamPaperBootom == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ModuleMineActivityReviewExamBinding((RelativeLayout) rootView, adsasdasd,
          llReviewAnsweredCardCount, reviewPagerExamPaper, reviewPaperTotalCount,
          titlebarReviewExamPaper, tvReviewAlreadyAnswerCount, tvReviewLastQuestion,
          tvReviewNextQuestion, viewExamPaper, viewExamPaperBootom);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
