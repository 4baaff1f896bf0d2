/*
 * Binds the module_mine_fragment_college_mine layout, whose root is a LinearLayout, to fifteen
 * typed fields: ImageViews, nested LinearLayouts, one RecyclerView and TextViews. The inflate
 * overloads build the view tree and pass it to bind, and bind also works on an existing tree. bind
 * resolves every id in a fixed order and returns an instance only when all fifteen are found.
 * Otherwise it throws with the resource name of the first missing id, so every public field of a
 * returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentCollegeMineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than ConstraintLayout, so getRoot returns a LinearLayout and bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDegree;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final LinearLayout llBoughtCourse;

  @NonNull
  public final LinearLayout llExamScores;

  @NonNull
  public final LinearLayout llHourPanel;

  @NonNull
  public final LinearLayout llMineBought;

  @NonNull
  public final LinearLayout llMineCredit;

  @NonNull
  public final LinearLayout llScoreRule;

  @NonNull
  public final RecyclerView rvLearnHistory;

  @NonNull
  public final TextView tvCollegeDegree;

  @NonNull
  public final TextView tvCollegeMineName;

  @NonNull
  public final TextView tvLearnHour;

  @NonNull
  public final TextView tvMineBought;

  @NonNull
  public final TextView tvMineCredit;

  @NonNull
  public final TextView tvMineLearn;

  /**
   * Private, so instances come only from bind, where every argument has been null-checked.
   */
  private ModuleMineFragmentCollegeMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDegree, @NonNull ImageView ivMineAvatar,
      @NonNull LinearLayout llBoughtCourse, @NonNull LinearLayout llExamScores,
      @NonNull LinearLayout llHourPanel, @NonNull LinearLayout llMineBought,
      @NonNull LinearLayout llMineCredit, @NonNull LinearLayout llScoreRule,
      @NonNull RecyclerView rvLearnHistory, @NonNull TextView tvCollegeDegree,
      @NonNull TextView tvCollegeMineName, @NonNull TextView tvLearnHour,
      @NonNull TextView tvMineBought, @NonNull TextView tvMineCredit, @NonNull TextView tvMineLearn) {
    this.rootView = rootView;
    this.ivDegree = ivDegree;
    this.ivMineAvatar = ivMineAvatar;
    this.llBoughtCourse = llBoughtCourse;
    this.llExamScores = llExamScores;
    this.llHourPanel = llHourPanel;
    this.llMineBought = llMineBought;
    this.llMineCredit = llMineCredit;
    this.llScoreRule = llScoreRule;
    this.rvLearnHistory = rvLearnHistory;
    this.tvCollegeDegree = tvCollegeDegree;
    this.tvCollegeMineName = tvCollegeMineName;
    this.tvLearnHour = tvLearnHour;
    this.tvMineBought = tvMineBought;
    this.tvMineCredit = tvMineCredit;
    this.tvMineLearn = tvMineLearn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCollegeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not resolved against a
    // container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCollegeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately attaches the root the
    // same way either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_fragment_college_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCollegeMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure; the labeled break jumps past the
    // return to the throw below, with id identifying the view that was not found.
    missingId: {
      id = R.id.iv_degree;
      ImageView ivDegree = rootView.findViewById(id);
      if (ivDegree == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = rootView.findViewById(id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.llBoughtCourse;
      LinearLayout llBoughtCourse = rootView.findViewById(id);
      if (llBoughtCourse == null) {
        break missingId;
      }

      id = R.id.llExamScores;
      LinearLayout llExamScores = rootView.findViewById(id);
      if (llExamScores == null) {
        break missingId;
      }

      id = R.id.ll_hour_panel;
      LinearLayout llHourPanel = rootView.findViewById(id);
      if (llHourPanel == null) {
        break missingId;
      }

      id = R.id.llMineBought;
      LinearLayout llMineBought = rootView.findViewById(id);
      if (llMineBought == null) {
        break missingId;
      }

      id = R.id.llMineCredit;
      LinearLayout llMineCredit = rootView.findViewById(id);
      if (llMineCredit == null) {
        break missingId;
      }

      id = R.id.llScoreRule;
      LinearLayout llScoreRule = rootView.findViewById(id);
      if (llScoreRule == null) {
        break missingId;
      }

      // Field names differ from id names where an id uses underscores: if this lookup fails, the
      // message shows the resource name ending in rv_learn_history, not the field name
      // rvLearnHistory.
      id = R.id.rv_learn_history;
      RecyclerView rvLearnHistory = rootView.findViewById(id);
      if (rvLearnHistory == null) {
        break missingId;
      }

      id = R.id.tv_college_degree;
      TextView tvCollegeDegree = rootView.findViewById(id);
      if (tvCollegeDegree == null) {
        break missingId;
      }

      id = R.id.tv_college_mine_name;
      TextView tvCollegeMineName = rootView.findViewById(id);
      if (tvCollegeMineName == null) {
        break missingId;
      }

      id = R.id.tv_learn_hour;
      TextView tvLearnHour = rootView.findViewById(id);
      if (tvLearnHour == null) {
        break missingId;
      }

      id = R.id.tv_mine_bought;
      TextView tvMineBought = rootView.findViewById(id);
      if (tvMineBought == null) {
        break missingId;
      }

      id = R.id.tv_mine_credit;
      TextView tvMineCredit = rootView.findViewById(id);
      if (tvMineCredit == null) {
        break missingId;
      }

      id = R.id.tv_mine_learn;
      TextView tvMineLearn = rootView.findViewById(id);
      if (tvMineLearn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException here even when every child was found.
      return new ModuleMineFragmentCollegeMineBinding((LinearLayout) rootView, ivDegree, ivMineAvatar,
          llBoughtCourse, llExamScores, llHourPanel, llMineBought, llMineCredit, llScoreRule,
          rvLearnHistory, tvCollegeDegree, tvCollegeMineName, tvLearnHour, tvMineBought,
          tvMineCredit, tvMineLearn);
    }
    // Only reached by a break, so id always holds a real id that failed its lookup, and
    // getResourceName can resolve it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
