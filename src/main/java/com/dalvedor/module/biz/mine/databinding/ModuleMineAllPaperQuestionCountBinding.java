/*
 * Collects eight child views of the inflated module_mine_all_paper_question_count resource, among
 * them a RecyclerView and a plain View, into final fields on a ConstraintLayout root. The inflate
 * methods create the tree and pass its root to bind; only bind calls the private constructor, and
 * only after every lookup has returned a non-null view. The references are fixed at bind time, so
 * views swapped into the hierarchy later are not reflected in these fields.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineAllPaperQuestionCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCountAgains;

  @NonNull
  public final LinearLayout llLastQuestionContainer;

  @NonNull
  public final TextView paperTotalCounts;

  /**
   * Held only as a RecyclerView reference; nothing here sets an adapter or layout manager, so the
   * caller must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rlTotalPaperTest;

  @NonNull
  public final TextView tvAlreadyAnswerCounts;

  @NonNull
  public final TextView tvUpLastQuestion;

  @NonNull
  public final TextView tvUpNextQuestion;

  /**
   * Typed as View, so any view class declared for view_exam_paper_line in the layout is accepted,
   * and only View methods are available through this field.
   */
  @NonNull
  public final View viewExamPaperLine;

  private ModuleMineAllPaperQuestionCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCountAgains, @NonNull LinearLayout llLastQuestionContainer,
      @NonNull TextView paperTotalCounts, @NonNull RecyclerView rlTotalPaperTest,
      @NonNull TextView tvAlreadyAnswerCounts, @NonNull TextView tvUpLastQuestion,
      @NonNull TextView tvUpNextQuestion, @NonNull View viewExamPaperLine) {
    this.rootView = rootView;
    this.llCountAgains = llCountAgains;
    this.llLastQuestionContainer = llLastQuestionContainer;
    this.paperTotalCounts = paperTotalCounts;
    this.rlTotalPaperTest = rlTotalPaperTest;
    this.tvAlreadyAnswerCounts = tvAlreadyAnswerCounts;
    this.tvUpLastQuestion = tvUpLastQuestion;
    this.tvUpNextQuestion = tvUpNextQuestion;
    this.viewExamPaperLine = viewExamPaperLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineAllPaperQuestionCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout parameters and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineAllPaperQuestionCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root; the parent is used
    // only for layout parameters, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.module_mine_all_paper_question_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineAllPaperQuestionCountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_count_agains;
      LinearLayout llCountAgains = rootView.findViewById(id);
      if (llCountAgains == null) {
        break missingId;
      }

      id = R.id.ll_last_question_container;
      LinearLayout llLastQuestionContainer = rootView.findViewById(id);
      if (llLastQuestionContainer == null) {
        break missingId;
      }

      id = R.id.paper_total_counts;
      TextView paperTotalCounts = rootView.findViewById(id);
      if (paperTotalCounts == null) {
        break missingId;
      }

      id = R.id.rl_total_paper_test;
      RecyclerView rlTotalPaperTest = rootView.findViewById(id);
      if (rlTotalPaperTest == null) {
        break missingId;
      }

      id = R.id.tv_already_answer_counts;
      TextView tvAlreadyAnswerCounts = rootView.findViewById(id);
      if (tvAlreadyAnswerCounts == null) {
        break missingId;
      }

      id = R.id.tv_up_last_question;
      TextView tvUpLastQuestion = rootView.findViewById(id);
      if (tvUpLastQuestion == null) {
        break missingId;
      }

      id = R.id.tv_up_next_question;
      TextView tvUpNextQuestion = rootView.findViewById(id);
      if (tvUpNextQuestion == null) {
        break missingId;
      }

      id = R.id.view_exam_paper_line;
      View viewExamPaperLine = rootView.findViewById(id);
      if (viewExamPaperLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new ModuleMineAllPaperQuestionCountBinding((ConstraintLayout) rootView, llCountAgains,
          llLastQuestionContainer, paperTotalCounts, rlTotalPaperTest, tvAlreadyAnswerCounts,
          tvUpLastQuestion, tvUpNextQuestion, viewExamPaperLine);
    }
    // Reached only through a break; for example, if ll_count_agains is present but
    // ll_last_question_container is not, id still holds the second ID and that resource name is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
