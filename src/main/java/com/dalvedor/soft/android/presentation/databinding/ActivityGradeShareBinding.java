/*
 * Binds the grade share screen. inflate reads activity_grade_share, and bind resolves ten children
 * under a ConstraintLayout root: two LinearLayouts, a TitleBar, three ImageViews and four
 * TextViews. Lookups run in a fixed order, and the first one that returns null ends the block, so
 * only that id is reported in the NullPointerException. The title bar here is found under this
 * module's grade_share_title_bar id, not the title_bar id used by the other title bar bindings. A
 * successful bind hands every reference to the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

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

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityGradeShareBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. getRoot returns it with that type, and bind casts the inflated root
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBgContainer;

  @NonNull
  public final TitleBar gradeShareTitleBar;

  @NonNull
  public final ImageView ivGradeQrCode;

  @NonNull
  public final ImageView ivHeadExamShow;

  @NonNull
  public final ImageView ivTextSuperName;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final TextView tvBestGrade;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvGetGrade;

  @NonNull
  public final TextView tvWinRatioAgent;

  /**
   * Private; only bind calls it, after all ten lookups have succeeded.
   */
  private ActivityGradeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBgContainer, @NonNull TitleBar gradeShareTitleBar,
      @NonNull ImageView ivGradeQrCode, @NonNull ImageView ivHeadExamShow,
      @NonNull ImageView ivTextSuperName, @NonNull LinearLayout llImageContainer,
      @NonNull TextView tvBestGrade, @NonNull TextView tvExamName, @NonNull TextView tvGetGrade,
      @NonNull TextView tvWinRatioAgent) {
    this.rootView = rootView;
    this.clBgContainer = clBgContainer;
    this.gradeShareTitleBar = gradeShareTitleBar;
    this.ivGradeQrCode = ivGradeQrCode;
    this.ivHeadExamShow = ivHeadExamShow;
    this.ivTextSuperName = ivTextSuperName;
    this.llImageContainer = llImageContainer;
    this.tvBestGrade = tvBestGrade;
    this.tvExamName = tvExamName;
    this.tvGetGrade = tvGetGrade;
    this.tvWinRatioAgent = tvWinRatioAgent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true calls parent.addView, so a null parent is only valid with
   * false. The inflater receives parent only to build layout params.
   */
  @NonNull
  public static ActivityGradeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grade_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeShareBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first missing view. For example, with iv_head_exam_show absent, the
    // three lookups before it succeed, and id keeps R.id.iv_head_exam_show for the message.
    missingId: {
      id = R.id.cl_bg_container;
      LinearLayout clBgContainer = rootView.findViewById(id);
      if (clBgContainer == null) {
        break missingId;
      }

      id = R.id.grade_share_title_bar;
      // findViewById searches the whole tree under rootView, so the title bar may sit at any
      // depth.
      TitleBar gradeShareTitleBar = rootView.findViewById(id);
      if (gradeShareTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_grade_qr_code;
      ImageView ivGradeQrCode = rootView.findViewById(id);
      if (ivGradeQrCode == null) {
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

      id = R.id.llImageContainer;
      LinearLayout llImageContainer = rootView.findViewById(id);
      if (llImageContainer == null) {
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

      id = R.id.tv_get_grade;
      TextView tvGetGrade = rootView.findViewById(id);
      if (tvGetGrade == null) {
        break missingId;
      }

      id = R.id.tv_win_ratio_agent;
      TextView tvWinRatioAgent = rootView.findViewById(id);
      if (tvWinRatioAgent == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a ConstraintLayout.
      return new ActivityGradeShareBinding((ConstraintLayout) rootView, clBgContainer,
          gradeShareTitleBar, ivGradeQrCode, ivHeadExamShow, ivTextSuperName, llImageContainer,
          tvBestGrade, tvExamName, tvGetGrade, tvWinRatioAgent);
    }
    // getResourceName yields the id in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
