/*
 * Gives typed access to the bottom panel of the short video editor: action buttons, previous and
 * next controls, step labels, four content containers, and cover and guide views. inflate reads
 * the layout and passes its root to bind. bind looks up all twenty-five children in a fixed order
 * and only then calls the private constructor, so a returned binding never holds a null field.
 * bind also works on a root inflated elsewhere, as long as that root is a ConstraintLayout
 * containing every listed ID.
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

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutShortVideoEditBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine LinearLayout fields from btnAdd to btnMusicVolume share one type, so the compiler
   * cannot catch two of them being swapped in the constructor call. The argument order in bind's
   * return must match the parameter order.
   */
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnAddText;

  @NonNull
  public final LinearLayout btnAutoRecognize;

  @NonNull
  public final LinearLayout btnChooseMusic;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnDivide;

  @NonNull
  public final LinearLayout btnMove;

  @NonNull
  public final LinearLayout btnMusicDelete;

  @NonNull
  public final LinearLayout btnMusicVolume;

  /**
   * ShapeTextView here and for btnPrevious. A view with this ID but of another class makes the
   * assignment in bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final ShapeTextView btnPrevious;

  /**
   * A plain TextView despite the btn prefix; bind accepts any TextView subclass for it.
   */
  @NonNull
  public final TextView btnSetting;

  /**
   * The only one of the four content containers typed as ConstraintLayout; the other three are
   * FlexboxLayout from the Google flexbox library.
   */
  @NonNull
  public final ConstraintLayout flContentFour;

  @NonNull
  public final FlexboxLayout flContentOne;

  @NonNull
  public final FlexboxLayout flContentThree;

  @NonNull
  public final FlexboxLayout flContentTwo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvCoverDesc;

  @NonNull
  public final TextView tvStepFour;

  @NonNull
  public final TextView tvStepFourTip;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Typed as View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewGuide;

  private LayoutShortVideoEditBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull LinearLayout btnAddText,
      @NonNull LinearLayout btnAutoRecognize, @NonNull LinearLayout btnChooseMusic,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnDivide, @NonNull LinearLayout btnMove,
      @NonNull LinearLayout btnMusicDelete, @NonNull LinearLayout btnMusicVolume,
      @NonNull ShapeTextView btnNext, @NonNull ShapeTextView btnPrevious,
      @NonNull TextView btnSetting, @NonNull ConstraintLayout flContentFour,
      @NonNull FlexboxLayout flContentOne, @NonNull FlexboxLayout flContentThree,
      @NonNull FlexboxLayout flContentTwo, @NonNull ImageView ivCover, @NonNull ImageView ivGuide,
      @NonNull TextView tvCoverDesc, @NonNull TextView tvStepFour, @NonNull TextView tvStepFourTip,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo,
      @NonNull View viewGuide) {
    // Stores references only and does no lookup or check of its own; it relies on bind having
    // already rejected every null.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddText = btnAddText;
    this.btnAutoRecognize = btnAutoRecognize;
    this.btnChooseMusic = btnChooseMusic;
    this.btnDelete = btnDelete;
    this.btnDivide = btnDivide;
    this.btnMove = btnMove;
    this.btnMusicDelete = btnMusicDelete;
    this.btnMusicVolume = btnMusicVolume;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSetting = btnSetting;
    this.flContentFour = flContentFour;
    this.flContentOne = flContentOne;
    this.flContentThree = flContentThree;
    this.flContentTwo = flContentTwo;
    this.ivCover = ivCover;
    this.ivGuide = ivGuide;
    this.tvCoverDesc = tvCoverDesc;
    this.tvStepFour = tvStepFour;
    this.tvStepFourTip = tvStepFourTip;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off in the inflater and done by addView below. Passing
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_short_video_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoEditBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here are taken from com.dalvedor.soft.android.Presentation.R. Each must hold the same
      // value as the matching ID in the inflated layout, or the lookup returns null.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_add;
      // findViewById searches rootView and all its descendants, and returns rootView itself if its
      // own ID matches. When an ID occurs more than once in that tree, only one of the matching
      // views is returned.
      LinearLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        // Each break leaves the labeled block with id still set to the ID just tried. Later
        // lookups are skipped, and the exception below names the first absent view in this order.
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_add_text;
      LinearLayout btnAddText = rootView.findViewById(id);
      if (btnAddText == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_auto_recognize;
      LinearLayout btnAutoRecognize = rootView.findViewById(id);
      if (btnAutoRecognize == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_choose_music;
      LinearLayout btnChooseMusic = rootView.findViewById(id);
      if (btnChooseMusic == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_delete;
      LinearLayout btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_divide;
      LinearLayout btnDivide = rootView.findViewById(id);
      if (btnDivide == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_move;
      LinearLayout btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_music_delete;
      LinearLayout btnMusicDelete = rootView.findViewById(id);
      if (btnMusicDelete == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_music_volume;
      LinearLayout btnMusicVolume = rootView.findViewById(id);
      if (btnMusicVolume == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_next;
      ShapeTextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_previous;
      ShapeTextView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_setting;
      TextView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.fl_content_four;
      ConstraintLayout flContentFour = rootView.findViewById(id);
      if (flContentFour == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.fl_content_one;
      FlexboxLayout flContentOne = rootView.findViewById(id);
      if (flContentOne == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.fl_content_three;
      FlexboxLayout flContentThree = rootView.findViewById(id);
      if (flContentThree == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.fl_content_two;
      FlexboxLayout flContentTwo = rootView.findViewById(id);
      if (flContentTwo == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_cover_desc;
      TextView tvCoverDesc = rootView.findViewById(id);
      if (tvCoverDesc == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_step_four;
      TextView tvStepFour = rootView.findViewById(id);
      if (tvStepFour == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_step_four_tip;
      TextView tvStepFourTip = rootView.findViewById(id);
      if (tvStepFourTip == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_step_one;
      TextView tvStepOne = rootView.findViewById(id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_step_three;
      TextView tvStepThree = rootView.findViewById(id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_step_two;
      TextView tvStepTwo = rootView.findViewById(id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.view_guide;
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. A root of any other type fails
      // here with ClassCastException, after all lookups have succeeded.
      return new LayoutShortVideoEditBottomBinding((ConstraintLayout) rootView, btnAdd, btnAddText,
          btnAutoRecognize, btnChooseMusic, btnDelete, btnDivide, btnMove, btnMusicDelete,
          btnMusicVolume, btnNext, btnPrevious, btnSetting, flContentFour, flContentOne,
          flContentThree, flContentTwo, ivCover, ivGuide, tvCoverDesc, tvStepFour, tvStepFourTip,
          tvStepOne, tvStepThree, tvStepTwo, viewGuide);
    }
    // getResourceName turns the numeric ID back into its package:type/name string. If that number
    // is not a known resource, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no throws
    // clause but also get no compile-time warning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
