/*
 * Binds the review exam layout, whose root is a NestedScrollView, to typed references for its
 * answer card, images, text views and list. inflate loads the layout and passes the root to bind,
 * which looks up 13 children by id in a fixed order and takes the root itself as
 * reviewMScrollView. It returns a holder only if every lookup succeeds; otherwise it throws,
 * naming the first id that was not found.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentReviewExamBinding implements ViewBinding {
  public final CardView cvAnswerCard;
  public final ImageView ivAnswerRightOrWrong;
  public final ImageView ivReviewAnalyseImage;
  public final ImageView ivReviewSubjectImage;
  /**
   * knowledge and tvKnowledge are bound to two different ids (knowledge and tvKnowledge), so the
   * layout needs both TextViews.
   */
  public final TextView knowledge;
  public final LinearLayout llAnswer;
  public final RecyclerView recyclerReviewExamPaper;
  /**
   * Typed as plain View, so bind applies no cast and accepts a view of any type with this id.
   */
  public final View reviewExamImage;
  public final NestedScrollView reviewMScrollView;
  /**
   * Holds the same object as reviewMScrollView; getRoot returns it through this private field,
   * while the public field exposes it to callers directly.
   */
  private final NestedScrollView rootView;
  public final TextView tvAnswerAnalyse;
  public final TextView tvKnowledge;
  public final TextView tvLongAnswer;
  public final TextView tvReviewExamPaperTitle;
  public final TextView tvUserSelectAnswer;

  private ModuleMineFragmentReviewExamBinding(NestedScrollView rootView, CardView cvAnswerCard, ImageView ivAnswerRightOrWrong, ImageView ivReviewAnalyseImage, ImageView ivReviewSubjectImage, TextView knowledge, LinearLayout llAnswer, RecyclerView recyclerReviewExamPaper, View reviewExamImage, NestedScrollView reviewMScrollView, TextView tvAnswerAnalyse, TextView tvKnowledge, TextView tvLongAnswer, TextView tvReviewExamPaperTitle, TextView tvUserSelectAnswer) {
    this.rootView = rootView;
    this.cvAnswerCard = cvAnswerCard;
    this.ivAnswerRightOrWrong = ivAnswerRightOrWrong;
    this.ivReviewAnalyseImage = ivReviewAnalyseImage;
    this.ivReviewSubjectImage = ivReviewSubjectImage;
    this.knowledge = knowledge;
    this.llAnswer = llAnswer;
    this.recyclerReviewExamPaper = recyclerReviewExamPaper;
    this.reviewExamImage = reviewExamImage;
    this.reviewMScrollView = reviewMScrollView;
    this.tvAnswerAnalyse = tvAnswerAnalyse;
    this.tvKnowledge = tvKnowledge;
    this.tvLongAnswer = tvLongAnswer;
    this.tvReviewExamPaperTitle = tvReviewExamPaperTitle;
    this.tvUserSelectAnswer = tvUserSelectAnswer;
  }

  @Override // androidx.viewbinding.ViewBinding
  public NestedScrollView getRoot() {
    return this.rootView;
  }

  public static ModuleMineFragmentReviewExamBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ModuleMineFragmentReviewExamBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, so bind receives the
    // NestedScrollView. Attaching is done afterwards and needs a non-null parent when the flag is
    // true.
    View root = layoutInflater.inflate(R.layout.module_mine_fragment_review_exam, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  public static ModuleMineFragmentReviewExamBinding bind(View view) {
    // id is reassigned before each search, so when a lookup returns null the exception reports
    // that id. For example, if tv_long_answer were absent, the chain would stop at the 11th lookup
    // after 10 successes, and the last two lookups would never run.
    int id = R.id.cv_answer_card;
    CardView cvAnswerCard = (CardView) view.findViewById(id);
    if (cvAnswerCard != null) {
      id = R.id.iv_answer_right_or_wrong;
      ImageView ivAnswerRightOrWrong = (ImageView) view.findViewById(id);
      if (ivAnswerRightOrWrong != null) {
        id = R.id.ivReviewAnalyseImage;
        ImageView ivReviewAnalyseImage = (ImageView) view.findViewById(id);
        if (ivReviewAnalyseImage != null) {
          id = R.id.ivReviewSubjectImage;
          ImageView ivReviewSubjectImage = (ImageView) view.findViewById(id);
          if (ivReviewSubjectImage != null) {
            id = R.id.knowledge;
            TextView knowledge = (TextView) view.findViewById(id);
            if (knowledge != null) {
              id = R.id.ll_answer;
              LinearLayout llAnswer = (LinearLayout) view.findViewById(id);
              if (llAnswer != null) {
                id = R.id.recycler_review_exam_paper;
                // The RecyclerView is only found here; this holder sets no adapter or layout
                // manager on it.
                RecyclerView recyclerReviewExamPaper = (RecyclerView) view.findViewById(id);
                if (recyclerReviewExamPaper != null) {
                  id = R.id.review_exam_image;
                  View reviewExamImage = view.findViewById(id);
                  if (reviewExamImage != null) {
                    // The root view itself is also the reviewMScrollView
                    NestedScrollView reviewMScrollView = (NestedScrollView) view;
                    // The root was taken with a cast rather than a lookup, so it can never cause
                    // the missing-view exception, but a root that is not a NestedScrollView throws
                    // ClassCastException.
                    id = R.id.tv_answer_analyse;
                    TextView tvAnswerAnalyse = (TextView) view.findViewById(id);
                    if (tvAnswerAnalyse != null) {
                      id = R.id.tvKnowledge;
                      TextView tvKnowledge = (TextView) view.findViewById(id);
                      if (tvKnowledge != null) {
                        id = R.id.tv_long_answer;
                        TextView tvLongAnswer = (TextView) view.findViewById(id);
                        if (tvLongAnswer != null) {
                          id = R.id.tv_review_exam_paper_title;
                          TextView tvReviewExamPaperTitle = (TextView) view.findViewById(id);
                          if (tvReviewExamPaperTitle != null) {
                            id = R.id.tv_user_select_answer;
                            TextView tvUserSelectAnswer = (TextView) view.findViewById(id);
                            if (tvUserSelectAnswer != null) {
                              // reviewMScrollView is passed twice, once as the root and once as
                              // the public field, so both point to one view.
                              return new ModuleMineFragmentReviewExamBinding(reviewMScrollView, cvAnswerCard, ivAnswerRightOrWrong, ivReviewAnalyseImage, ivReviewSubjectImage, knowledge, llAnswer, recyclerReviewExamPaper, reviewExamImage, reviewMScrollView, tvAnswerAnalyse, tvKnowledge, tvLongAnswer, tvReviewExamPaperTitle, tvUserSelectAnswer);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a null lookup; getResourceName expands the saved id into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
