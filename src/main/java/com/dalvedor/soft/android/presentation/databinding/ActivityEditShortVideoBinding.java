/*
 * Holds typed references to the 22 child views of the activity_edit_short_video layout, whose root
 * is a ConstraintLayout. An instance comes either from inflate, which builds the view tree and
 * hands its root to bind, or from calling bind on a root that was inflated elsewhere. bind looks
 * up the ids one after another in a fixed order. It calls the private constructor only when every
 * lookup returned a view, so each public field is assigned once and is never null. The first id
 * that cannot be found stops the search and is reported in a NullPointerException.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.CoverTextView;
import com.dalvedor.module_common.ui.StrokeTextView;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.shortvideo.customview.ChipView;
import com.dalvedor.soft.android.shortvideo.customview.EditTextView;
import com.dalvedor.soft.android.shortvideo.customview.ShortVideoCoverBottomView;
import com.dalvedor.soft.android.shortvideo.customview.ShortVideoEditBottomView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Each field's declared type is what bind casts the found view to, so changing a view's class in
 * the layout means changing the field and its cast together.
 */
public final class ActivityEditShortVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCameraBack;

  @NonNull
  public final ChipView chipView;

  @NonNull
  public final ShortVideoEditBottomView clBottom;

  @NonNull
  public final ShortVideoCoverBottomView clCover;

  @NonNull
  public final CoverTextView clCoverText;

  @NonNull
  public final ShapeConstraintLayout clResolution;

  /**
   * Both groups are ConstraintLayout Group helpers, which are Views themselves, so bind finds them
   * by id like any other child. A Group applies its visibility to the views it references.
   */
  @NonNull
  public final Group coverGroup;

  @NonNull
  public final Group editGroup;

  @NonNull
  public final EditTextView edtChip;

  @NonNull
  public final EditTextView edtRecChip;

  @NonNull
  public final FrameLayout flChange;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final ImageView ivController;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final StrokeTextView tvPic;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View verticalLine;

  private ActivityEditShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCameraBack, @NonNull ChipView chipView,
      @NonNull ShortVideoEditBottomView clBottom, @NonNull ShortVideoCoverBottomView clCover,
      @NonNull CoverTextView clCoverText, @NonNull ShapeConstraintLayout clResolution,
      @NonNull Group coverGroup, @NonNull Group editGroup, @NonNull EditTextView edtChip,
      @NonNull EditTextView edtRecChip, @NonNull FrameLayout flChange, @NonNull FrameLayout flEdit,
      @NonNull ImageView ivController, @NonNull ImageView ivCover, @NonNull PlayerView playerView,
      @NonNull TextView tvCurrentTime, @NonNull StrokeTextView tvPic,
      @NonNull TextView tvResolution, @NonNull TextView tvTotalTime, @NonNull TextView tvUpload,
      @NonNull TextView tvVideo, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnCameraBack = btnCameraBack;
    this.chipView = chipView;
    this.clBottom = clBottom;
    this.clCover = clCover;
    this.clCoverText = clCoverText;
    this.clResolution = clResolution;
    this.coverGroup = coverGroup;
    this.editGroup = editGroup;
    this.edtChip = edtChip;
    this.edtRecChip = edtRecChip;
    this.flChange = flChange;
    this.flEdit = flEdit;
    this.ivController = ivController;
    this.ivCover = ivCover;
    this.playerView = playerView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPic = tvPic;
    this.tvResolution = tvResolution;
    this.tvTotalTime = tvTotalTime;
    this.tvUpload = tvUpload;
    this.tvVideo = tvVideo;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no container layout
   * params and is attached nowhere.
   */
  @NonNull
  public static ActivityEditShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are built for that container, but
    // attachToRoot is always false. Attaching is done by hand below, so bind receives the layout
    // root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_edit_short_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShortVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Each lookup breaks out of this block on the first null, so later ids are never searched. If
    // chip_view and cl_bottom are both absent, only chip_view is reported.
    missingId: {
      // Most ids here come from com.dalvedor.soft.android.Presentation.R, named in full. It is a
      // different class from the imported R, which only vertical_line and the layout id in inflate
      // use.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_camera_back;
      // findViewById searches rootView and its descendants. If the view found is not an ImageView,
      // the cast throws ClassCastException instead of taking the missing-view path.
      ImageView btnCameraBack = (ImageView) rootView.findViewById(id);
      if (btnCameraBack == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.chip_view;
      ChipView chipView = (ChipView) rootView.findViewById(id);
      if (chipView == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.cl_bottom;
      ShortVideoEditBottomView clBottom = (ShortVideoEditBottomView) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.cl_cover;
      ShortVideoCoverBottomView clCover = (ShortVideoCoverBottomView) rootView.findViewById(id);
      if (clCover == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.cl_cover_text;
      CoverTextView clCoverText = (CoverTextView) rootView.findViewById(id);
      if (clCoverText == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clResolution;
      ShapeConstraintLayout clResolution = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clResolution == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.cover_group;
      Group coverGroup = (Group) rootView.findViewById(id);
      if (coverGroup == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.edit_group;
      Group editGroup = (Group) rootView.findViewById(id);
      if (editGroup == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.edt_chip;
      EditTextView edtChip = (EditTextView) rootView.findViewById(id);
      if (edtChip == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.edt_rec_chip;
      EditTextView edtRecChip = (EditTextView) rootView.findViewById(id);
      if (edtRecChip == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.fl_change;
      FrameLayout flChange = (FrameLayout) rootView.findViewById(id);
      if (flChange == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.fl_edit;
      FrameLayout flEdit = (FrameLayout) rootView.findViewById(id);
      if (flEdit == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_controller;
      ImageView ivController = (ImageView) rootView.findViewById(id);
      if (ivController == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // This id is read from com.dalvedor.dynamic.R, not from the presentation R class; the view is
      // found only if that value matches the id used in the inflated layout.
      id = com.dalvedor.dynamic.R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvPic;
      StrokeTextView tvPic = (StrokeTextView) rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvResolution;
      TextView tvResolution = (TextView) rootView.findViewById(id);
      if (tvResolution == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_upload;
      TextView tvUpload = (TextView) rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_video;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Unlike the lookups above, this id comes from the imported R class.
      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root itself must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityEditShortVideoBinding((ConstraintLayout) rootView, btnCameraBack, chipView,
          clBottom, clCover, clCoverText, clResolution, coverGroup, editGroup, edtChip, edtRecChip,
          flChange, flEdit, ivController, ivCover, playerView, tvCurrentTime, tvPic, tvResolution,
          tvTotalTime, tvUpload, tvVideo, verticalLine);
    }
    // getResourceName turns the failed id into its package:type/entry form; for example, a missing
    // player_view yields a name ending in id/player_view. An id with no matching resource makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so a layout that lost
    // a view fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
