/*
 * Binds slide_puzzle_captcha_view, a ConstraintLayout holding a FrameLayout, a PuzzleView, an
 * ImageView, a SeekBar and a tip TextView. The root is exposed both through getRoot and as
 * rootCaptcha. bind finds the five children by ID in a fixed order, casting the root partway
 * through, and throws on the first ID it cannot resolve. inflate builds the tree and passes it to
 * bind.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.capcha.PuzzleView;

/**
 * Use the static functions to create the binding object.
 */
public final class SlidePuzzleCaptchaViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout flayoutCover;

  @NonNull public final PuzzleView imgPuzzle;

  @NonNull public final ImageView imgPuzzleBg;

  @NonNull public final ConstraintLayout rootCaptcha;

  @NonNull public final SeekBar sbDrag;

  @NonNull public final TextView txtDragTip;

  private SlidePuzzleCaptchaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flayoutCover, @NonNull PuzzleView imgPuzzle,
      @NonNull ImageView imgPuzzleBg, @NonNull ConstraintLayout rootCaptcha,
      @NonNull SeekBar sbDrag, @NonNull TextView txtDragTip) {
    this.rootView = rootView;
    this.flayoutCover = flayoutCover;
    this.imgPuzzle = imgPuzzle;
    this.imgPuzzleBg = imgPuzzleBg;
    this.rootCaptcha = rootCaptcha;
    this.sbDrag = sbDrag;
    this.txtDragTip = txtDragTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidePuzzleCaptchaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidePuzzleCaptchaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_puzzle_captcha_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidePuzzleCaptchaViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so whichever lookup breaks leaves its own ID here for
    // the message at the end.
    int id;
    missingId: {
      id = R.id.flayout_cover;
      FrameLayout flayoutCover = (FrameLayout) rootView.findViewById(id);
      if (flayoutCover == null) {
        break missingId;
      }

      id = R.id.img_puzzle;
      // The cast to PuzzleView runs on whatever view carries img_puzzle. A view of another type
      // throws ClassCastException instead of the missing-ID error.
      PuzzleView imgPuzzle = (PuzzleView) rootView.findViewById(id);
      if (imgPuzzle == null) {
        break missingId;
      }

      id = R.id.img_puzzle_bg;
      ImageView imgPuzzleBg = (ImageView) rootView.findViewById(id);
      if (imgPuzzleBg == null) {
        break missingId;
      }

      // This cast happens after three lookups have passed, so a non-ConstraintLayout root fails
      // only once flayout_cover, img_puzzle and img_puzzle_bg have all been found.
      ConstraintLayout rootCaptcha = (ConstraintLayout) rootView;

      id = R.id.sb_drag;
      SeekBar sbDrag = (SeekBar) rootView.findViewById(id);
      if (sbDrag == null) {
        break missingId;
      }

      id = R.id.txt_drag_tip;
      TextView txtDragTip = (TextView) rootView.findViewById(id);
      if (txtDragTip == null) {
        break missingId;
      }

      return new SlidePuzzleCaptchaViewBinding((ConstraintLayout) rootView, flayoutCover, imgPuzzle,
          imgPuzzleBg, rootCaptcha, sbDrag, txtDragTip);
    }
    // For example, if every view is present except sb_drag, the break leaves id as R.id.sb_drag
    // and the message names that ID. txt_drag_tip is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
