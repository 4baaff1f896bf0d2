/*
 * Binds the activity_ai_clip_advsetup layout to typed fields so callers reach its eleven child
 * views without doing their own lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind resolves every child id once and only then calls the private constructor, so an
 * instance that exists has all fields set. A missing child stops binding with a
 * NullPointerException naming that resource, and a root that is not a ConstraintLayout fails the
 * cast in bind.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeButton;
import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAiClipAdvsetupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind searched this same view, so every public
   * field below was found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout flMusic;

  @NonNull
  public final ShapeFrameLayout flNoMusic;

  @NonNull
  public final ShapeFrameLayout flSelectBar;

  @NonNull
  public final ShapeFrameLayout flSelectBarMusic;

  @NonNull
  public final ShapeFrameLayout flVideoHead;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView rvVideoHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvOpenMusic;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAiClipAdvsetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnSave, @NonNull CheckBox checkBox, @NonNull FrameLayout flMusic,
      @NonNull ShapeFrameLayout flNoMusic, @NonNull ShapeFrameLayout flSelectBar,
      @NonNull ShapeFrameLayout flSelectBarMusic, @NonNull ShapeFrameLayout flVideoHead,
      @NonNull RoundedImageView ivHead, @NonNull RecyclerView rvVideoHead,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvOpenMusic) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkBox = checkBox;
    this.flMusic = flMusic;
    this.flNoMusic = flNoMusic;
    this.flSelectBar = flSelectBar;
    this.flSelectBarMusic = flSelectBarMusic;
    this.flVideoHead = flVideoHead;
    this.ivHead = ivHead;
    this.rvVideoHead = rvVideoHead;
    this.titleBar = titleBar;
    this.tvOpenMusic = tvOpenMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere itself, for example through setContentView.
   */
  @NonNull
  public static ActivityAiClipAdvsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiClipAdvsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the inflated layout, and bind needs the layout's own root. Passing parent
    // still lets that root receive layout params generated by the parent.
    View root = inflater.inflate(R.layout.activity_ai_clip_advsetup, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiClipAdvsetupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step writes it before searching, so after a
    // break it still identifies the view that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path below and skips the
    // remaining lookups.
    missingId: {
      id = R.id.btnSave;
      ShapeButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.flMusic;
      FrameLayout flMusic = rootView.findViewById(id);
      if (flMusic == null) {
        break missingId;
      }

      id = R.id.flNoMusic;
      ShapeFrameLayout flNoMusic = rootView.findViewById(id);
      if (flNoMusic == null) {
        break missingId;
      }

      id = R.id.flSelectBar;
      ShapeFrameLayout flSelectBar = rootView.findViewById(id);
      if (flSelectBar == null) {
        break missingId;
      }

      id = R.id.flSelectBarMusic;
      ShapeFrameLayout flSelectBarMusic = rootView.findViewById(id);
      if (flSelectBarMusic == null) {
        break missingId;
      }

      id = R.id.flVideoHead;
      ShapeFrameLayout flVideoHead = rootView.findViewById(id);
      if (flVideoHead == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.ivHead;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rvVideoHead;
      RecyclerView rvVideoHead = rootView.findViewById(id);
      if (rvVideoHead == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvOpenMusic;
      ShapeTextView tvOpenMusic = rootView.findViewById(id);
      if (tvOpenMusic == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise, instead of the missing-view
      // error.
      return new ActivityAiClipAdvsetupBinding((ConstraintLayout) rootView, btnSave, checkBox,
          flMusic, flNoMusic, flSelectBar, flSelectBarMusic, flVideoHead, ivHead, rvVideoHead,
          titleBar, tvOpenMusic);
    }
    // getResourceName turns the integer id into its package:id/entry name for the message; an id
    // these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
