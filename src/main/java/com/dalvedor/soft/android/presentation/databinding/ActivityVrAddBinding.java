/*
 * Binds the activity_vr_add layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the tree and passes it to bind. bind checks thirteen IDs in order and throws on the first
 * one absent, naming it. Only when all are present does it call the private constructor, so no
 * field is ever null. The fields come in matching Image, VR and Video groups of container, label
 * and plain view, but nothing here links the groups together.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVR;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlVR;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Looked up as ShapeTextView, so a plain TextView with R.id.tvAdd would fail the implicit cast
   * in bind with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvVR;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewImage;

  /**
   * The ViewPager gets no adapter here, so the owning screen must set one before any pages show.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewVR;

  @NonNull
  public final View viewVideo;

  private ActivityVrAddBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llVR,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlVR, @NonNull RelativeLayout rlVideo,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvAdd, @NonNull TextView tvImage,
      @NonNull TextView tvVR, @NonNull TextView tvVideo, @NonNull View viewImage,
      @NonNull ViewPager viewPager, @NonNull View viewVR, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.llVR = llVR;
    this.rlImage = rlImage;
    this.rlVR = rlVR;
    this.rlVideo = rlVideo;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvImage = tvImage;
    this.tvVR = tvVR;
    this.tvVideo = tvVideo;
    this.viewImage = viewImage;
    this.viewPager = viewPager;
    this.viewVR = viewVR;
    this.viewVideo = viewVideo;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so constraint-specific calls need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root comes back, then adds it by hand; a true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityVrAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vr_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is updated before each lookup, so after any break it names the view that was not found,
      // for example R.id.viewPager if only that lookup fails.
      id = R.id.llVR;
      LinearLayout llVR = rootView.findViewById(id);
      if (llVR == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlVR;
      RelativeLayout rlVR = rootView.findViewById(id);
      if (rlVR == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      ShapeTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvVR;
      TextView tvVR = rootView.findViewById(id);
      if (tvVR == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewImage;
      View viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewVR;
      View viewVR = rootView.findViewById(id);
      if (viewVR == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      View viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; a root that is not a ConstraintLayout then
      // throws ClassCastException rather than the missing-view message.
      return new ActivityVrAddBinding((ConstraintLayout) rootView, llVR, rlImage, rlVR, rlVideo,
          titleBar, tvAdd, tvImage, tvVR, tvVideo, viewImage, viewPager, viewVR, viewVideo);
    }
    // The resource name has the form package:id/entry, so a missing tvAdd is reported with
    // ":id/tvAdd" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
