/*
 * Holds typed references to the views of the module_mine_activity_exam_grade_rank layout, so
 * callers reach each view through a field instead of looking it up. Either inflate overload builds
 * the view tree from that layout resource and hands its root to bind. bind finds each required id
 * under that root, stops at the first one that is absent, and otherwise passes every view to the
 * private constructor. Because only bind calls the constructor, every public field of an instance
 * refers to a view that was found, and getRoot returns the LinearLayout at the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 成绩排行榜
 */
public final class ModuleMineActivityExamGradeRankBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout only after every lookup has succeeded, so a root of
   * another type throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView examIvHead;

  @NonNull
  public final ImageView ivBackRank;

  @NonNull
  public final ImageView ivComputingResults;

  @NonNull
  public final ImageView ivEliteImage;

  @NonNull
  public final ImageView ivIsPraiseOrNo;

  @NonNull
  public final ImageView ivMenuShare;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Typed as ConstraintLayout, so the view carrying rl_container in the layout must be one, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContainerEmptyGradeRecords;

  @NonNull
  public final RecyclerView rvEliteList;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamPraiseCount;

  @NonNull
  public final TextView tvExamRankCount;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvNoUseTexts;

  @NonNull
  public final TextView tvSeeExamRankLists;

  @NonNull
  public final TextView tvTextElite;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private and reached only from bind, which passes views it has already checked for null; adding
   * a view means adding its field, parameter, assignment and lookup together, in matching order.
   */
  private ModuleMineActivityExamGradeRankBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContainer, @NonNull ImageView examIvHead, @NonNull ImageView ivBackRank,
      @NonNull ImageView ivComputingResults, @NonNull ImageView ivEliteImage,
      @NonNull ImageView ivIsPraiseOrNo, @NonNull ImageView ivMenuShare,
      @NonNull LinearLayout llTitleBar, @NonNull ConstraintLayout rlContainer,
      @NonNull RelativeLayout rlContainerEmptyGradeRecords, @NonNull RecyclerView rvEliteList,
      @NonNull TextView tvExamName, @NonNull TextView tvExamPraiseCount,
      @NonNull TextView tvExamRankCount, @NonNull TextView tvExamScore,
      @NonNull TextView tvNoUseTexts, @NonNull TextView tvSeeExamRankLists,
      @NonNull TextView tvTextElite, @NonNull View viewBg, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.examIvHead = examIvHead;
    this.ivBackRank = ivBackRank;
    this.ivComputingResults = ivComputingResults;
    this.ivEliteImage = ivEliteImage;
    this.ivIsPraiseOrNo = ivIsPraiseOrNo;
    this.ivMenuShare = ivMenuShare;
    this.llTitleBar = llTitleBar;
    this.rlContainer = rlContainer;
    this.rlContainerEmptyGradeRecords = rlContainerEmptyGradeRecords;
    this.rvEliteList = rvEliteList;
    this.tvExamName = tvExamName;
    this.tvExamPraiseCount = tvExamPraiseCount;
    this.tvExamRankCount = tvExamRankCount;
    this.tvExamScore = tvExamScore;
    this.tvNoUseTexts = tvNoUseTexts;
    this.tvSeeExamRankLists = tvSeeExamRankLists;
    this.tvTextElite = tvTextElite;
    this.viewBg = viewBg;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to the concrete LinearLayout, the view a
   * caller shows or attaches.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into LayoutParams and the
   * returned view is left detached.
   */
  @NonNull
  public static ModuleMineActivityExamGradeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * False is always passed to the inflater so it returns the layout's own root, which bind needs,
   * instead of the parent; a non-null parent is still used to build the root's LayoutParams.
   */
  @NonNull
  public static ModuleMineActivityExamGradeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_activity_exam_grade_rank, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it directly;
    // the view is attached before bind runs, so a missing id throws after the view is already in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityExamGradeRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so id still names the failing view after the
    // break; when several are missing, the first in this order is reported, and a view of the
    // wrong type throws ClassCastException at its own step instead.
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = (CardView) rootView.findViewById(id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.exam_iv_head;
      ImageView examIvHead = (ImageView) rootView.findViewById(id);
      if (examIvHead == null) {
        break missingId;
      }

      id = R.id.iv_back_rank;
      ImageView ivBackRank = (ImageView) rootView.findViewById(id);
      if (ivBackRank == null) {
        break missingId;
      }

      id = R.id.iv_computing_results;
      ImageView ivComputingResults = (ImageView) rootView.findViewById(id);
      if (ivComputingResults == null) {
        break missingId;
      }

      id = R.id.iv_elite_image;
      ImageView ivEliteImage = (ImageView) rootView.findViewById(id);
      if (ivEliteImage == null) {
        break missingId;
      }

      id = R.id.iv_is_praise_or_no;
      ImageView ivIsPraiseOrNo = (ImageView) rootView.findViewById(id);
      if (ivIsPraiseOrNo == null) {
        break missingId;
      }

      id = R.id.iv_menu_share;
      ImageView ivMenuShare = (ImageView) rootView.findViewById(id);
      if (ivMenuShare == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = (LinearLayout) rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = (ConstraintLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlContainer_empty_grade_records;
      RelativeLayout rlContainerEmptyGradeRecords = (RelativeLayout) rootView.findViewById(id);
      if (rlContainerEmptyGradeRecords == null) {
        break missingId;
      }

      id = R.id.rv_elite_list;
      RecyclerView rvEliteList = (RecyclerView) rootView.findViewById(id);
      if (rvEliteList == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = (TextView) rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_exam_praise_count;
      TextView tvExamPraiseCount = (TextView) rootView.findViewById(id);
      if (tvExamPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_rank_count;
      TextView tvExamRankCount = (TextView) rootView.findViewById(id);
      if (tvExamRankCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_score;
      TextView tvExamScore = (TextView) rootView.findViewById(id);
      if (tvExamScore == null) {
        break missingId;
      }

      id = R.id.tv_no_use_texts;
      TextView tvNoUseTexts = (TextView) rootView.findViewById(id);
      if (tvNoUseTexts == null) {
        break missingId;
      }

      id = R.id.tv_see_exam_rank_lists;
      TextView tvSeeExamRankLists = (TextView) rootView.findViewById(id);
      if (tvSeeExamRankLists == null) {
        break missingId;
      }

      id = R.id.tv_text_elite;
      TextView tvTextElite = (TextView) rootView.findViewById(id);
      if (tvTextElite == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // No cast here or for view_status_bar, so any widget type with these two ids passes; only
      // presence is checked.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new ModuleMineActivityExamGradeRankBinding((LinearLayout) rootView, cvContainer,
          examIvHead, ivBackRank, ivComputingResults, ivEliteImage, ivIsPraiseOrNo, ivMenuShare,
          llTitleBar, rlContainer, rlContainerEmptyGradeRecords, rvEliteList, tvExamName,
          tvExamPraiseCount, tvExamRankCount, tvExamScore, tvNoUseTexts, tvSeeExamRankLists,
          tvTextElite, viewBg, viewStatusBar);
    }
    // getResourceName gives the id in the form package:type/entry, so the message points at the
    // layout entry; for an id unknown to these resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller gets either a complete binding or this exception, never a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
