/*
 * Holds typed references to the house image screen's views. inflate builds the
 * activity_house_image layout and passes its root to bind. bind casts the root to
 * BottomSheetLayout, finds the thirteen other views by id and hands them all to the private
 * constructor. The root is stored twice, as rootView and as houseImageBottomSheetContainer, so
 * both fields refer to one object. If a child is missing, bind throws a NullPointerException
 * naming the first missing id; otherwise every field is non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityHouseImageBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same reference as houseImageBottomSheetContainer.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Not a looked-up child: bind fills it from the cast of the root, so it is identical to
   * getRoot().
   */
  @NonNull
  public final BottomSheetLayout houseImageBottomSheetContainer;

  @NonNull
  public final ImageView ivImageCamera;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final FrameLayout layoutFragment;

  @NonNull
  public final RelativeLayout rlImagePic;

  @NonNull
  public final RelativeLayout rlImageVideo;

  @NonNull
  public final RelativeLayout rlImageVr;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvImagePic;

  @NonNull
  public final TextView tvImageVideo;

  @NonNull
  public final TextView tvImageVr;

  @NonNull
  public final View viewImagePic;

  @NonNull
  public final View viewImageVideo;

  @NonNull
  public final View viewImageVr;

  /**
   * Private; bind is the only caller and passes the root in both of the first two positions.
   */
  private ActivityHouseImageBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout houseImageBottomSheetContainer, @NonNull ImageView ivImageCamera,
      @NonNull ImageView ivStyle, @NonNull FrameLayout layoutFragment,
      @NonNull RelativeLayout rlImagePic, @NonNull RelativeLayout rlImageVideo,
      @NonNull RelativeLayout rlImageVr, @NonNull TitleBar titleBar, @NonNull TextView tvImagePic,
      @NonNull TextView tvImageVideo, @NonNull TextView tvImageVr, @NonNull View viewImagePic,
      @NonNull View viewImageVideo, @NonNull View viewImageVr) {
    this.rootView = rootView;
    this.houseImageBottomSheetContainer = houseImageBottomSheetContainer;
    this.ivImageCamera = ivImageCamera;
    this.ivStyle = ivStyle;
    this.layoutFragment = layoutFragment;
    this.rlImagePic = rlImagePic;
    this.rlImageVideo = rlImageVideo;
    this.rlImageVr = rlImageVr;
    this.titleBar = titleBar;
    this.tvImagePic = tvImagePic;
    this.tvImageVideo = tvImageVideo;
    this.tvImageVr = tvImageVr;
    this.viewImagePic = viewImagePic;
    this.viewImageVideo = viewImageVideo;
    this.viewImageVr = viewImageVr;
  }

  /**
   * Returns the BottomSheetLayout root rather than a plain View, so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityHouseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws from addView before bind runs.
   */
  @NonNull
  public static ActivityHouseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent, which bind's root
    // cast depends on. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_house_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child is present.
      BottomSheetLayout houseImageBottomSheetContainer = (BottomSheetLayout) rootView;

      // If iv_image_camera is missing, id keeps that value when the block is left, and the
      // exception reports iv_image_camera without checking the twelve later views.
      id = R.id.iv_image_camera;
      ImageView ivImageCamera = rootView.findViewById(id);
      if (ivImageCamera == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivStyle;
      ImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.layout_fragment;
      FrameLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.rl_image_pic;
      RelativeLayout rlImagePic = rootView.findViewById(id);
      if (rlImagePic == null) {
        break missingId;
      }

      id = R.id.rl_image_video;
      RelativeLayout rlImageVideo = rootView.findViewById(id);
      if (rlImageVideo == null) {
        break missingId;
      }

      id = R.id.rl_image_vr;
      RelativeLayout rlImageVr = rootView.findViewById(id);
      if (rlImageVr == null) {
        break missingId;
      }

      // The title bar id is taken from a different R class than most ids here; the layout must
      // contain a TitleBar under that exact id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_image_pic;
      TextView tvImagePic = rootView.findViewById(id);
      if (tvImagePic == null) {
        break missingId;
      }

      id = R.id.tv_image_video;
      TextView tvImageVideo = rootView.findViewById(id);
      if (tvImageVideo == null) {
        break missingId;
      }

      id = R.id.tv_image_vr;
      TextView tvImageVr = rootView.findViewById(id);
      if (tvImageVr == null) {
        break missingId;
      }

      id = R.id.view_image_pic;
      View viewImagePic = rootView.findViewById(id);
      if (viewImagePic == null) {
        break missingId;
      }

      id = R.id.view_image_video;
      View viewImageVideo = rootView.findViewById(id);
      if (viewImageVideo == null) {
        break missingId;
      }

      id = R.id.view_image_vr;
      View viewImageVr = rootView.findViewById(id);
      if (viewImageVr == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root is cast again here, so the first
      // two constructor arguments are the same object.
      return new ActivityHouseImageBinding((BottomSheetLayout) rootView,
          houseImageBottomSheetContainer, ivImageCamera, ivStyle, layoutFragment, rlImagePic,
          rlImageVideo, rlImageVr, titleBar, tvImagePic, tvImageVideo, tvImageVr, viewImagePic,
          viewImageVideo, viewImageVr);
    }
    // Only a break reaches here. The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
