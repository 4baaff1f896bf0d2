/*
 * Binds the module_mine_fragment_exam_dialog layout, whose root is a ConstraintLayout, to nine
 * typed child views: a LinearLayout, an ImageView, six TextViews and a plain View. Callers get a
 * binding either by inflating the layout through an inflate overload or by calling bind on a root
 * that is already inflated, and both paths end in bind. bind fetches the nine children in a fixed
 * order and stops at the first ID it cannot find, so the constructor only receives non-null views.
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

public final class ModuleMineFragmentExamDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the layout ID _unfinished_answer.
   */
  @NonNull
  public final LinearLayout UnfinishedAnswer;

  @NonNull
  public final ImageView ivIsAnsweredImage;

  @NonNull
  public final TextView tvContinueAnswer;

  @NonNull
  public final TextView tvFinishSubmitNow;

  @NonNull
  public final TextView tvIsAnswered;

  @NonNull
  public final TextView tvIsAnsweredName;

  @NonNull
  public final TextView tvSubmitRightNow;

  @NonNull
  public final TextView tvUnUnsweredCount;

  /**
   * Declared as View, so whatever class the layout uses for view_exam_seperate_image satisfies the
   * lookup without a cast.
   */
  @NonNull
  public final View viewExamSeperateImage;

  private ModuleMineFragmentExamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout UnfinishedAnswer, @NonNull ImageView ivIsAnsweredImage,
      @NonNull TextView tvContinueAnswer, @NonNull TextView tvFinishSubmitNow,
      @NonNull TextView tvIsAnswered, @NonNull TextView tvIsAnsweredName,
      @NonNull TextView tvSubmitRightNow, @NonNull TextView tvUnUnsweredCount,
      @NonNull View viewExamSeperateImage) {
    this.rootView = rootView;
    this.UnfinishedAnswer = UnfinishedAnswer;
    this.ivIsAnsweredImage = ivIsAnsweredImage;
    this.tvContinueAnswer = tvContinueAnswer;
    this.tvFinishSubmitNow = tvFinishSubmitNow;
    this.tvIsAnswered = tvIsAnswered;
    this.tvIsAnsweredName = tvIsAnsweredName;
    this.tvSubmitRightNow = tvSubmitRightNow;
    this.tvUnUnsweredCount = tvUnUnsweredCount;
    this.viewExamSeperateImage = viewExamSeperateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentExamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.module_mine_fragment_exam_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentExamDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its ID into id before searching, so a break leaves id pointing at
    // the exact view that was not found.
    missingId: {
      id = R.id._unfinished_answer;
      LinearLayout UnfinishedAnswer = rootView.findViewById(id);
      if (UnfinishedAnswer == null) {
        break missingId;
      }

      id = R.id.iv_is_answered_image;
      ImageView ivIsAnsweredImage = rootView.findViewById(id);
      if (ivIsAnsweredImage == null) {
        break missingId;
      }

      id = R.id.tv_continue_answer;
      TextView tvContinueAnswer = rootView.findViewById(id);
      if (tvContinueAnswer == null) {
        break missingId;
      }

      id = R.id.tv_finish_submit_now;
      TextView tvFinishSubmitNow = rootView.findViewById(id);
      if (tvFinishSubmitNow == null) {
        break missingId;
      }

      id = R.id.tv_is_answered;
      TextView tvIsAnswered = rootView.findViewById(id);
      if (tvIsAnswered == null) {
        break missingId;
      }

      id = R.id.tv_is_answered_name;
      TextView tvIsAnsweredName = rootView.findViewById(id);
      if (tvIsAnsweredName == null) {
        break missingId;
      }

      id = R.id.tv_submit_right_now;
      TextView tvSubmitRightNow = rootView.findViewById(id);
      if (tvSubmitRightNow == null) {
        break missingId;
      }

      id = R.id.tv_un_unswered_count;
      TextView tvUnUnsweredCount = rootView.findViewById(id);
      if (tvUnUnsweredCount == null) {
        break missingId;
      }

      id = R.id.view_exam_seperate_image;
      View viewExamSeperateImage = rootView.findViewById(id);
      if (viewExamSeperateImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all nine children were found.
      return new ModuleMineFragmentExamDialogBinding((ConstraintLayout) rootView, UnfinishedAnswer,
          ivIsAnsweredImage, tvContinueAnswer, tvFinishSubmitNow, tvIsAnswered, tvIsAnsweredName,
          tvSubmitRightNow, tvUnUnsweredCount, viewExamSeperateImage);
    }
    // Builds the error text from the resource name, for example ending in id/tv_submit_right_now
    // when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
