/*
 * Binds the views of the activity_camera2_short_video layout into typed, final fields, so callers
 * reach each widget without looking it up again. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up sixteen child views by id in a fixed order and builds the object only
 * once every one is found. The first absent id stops the search and is reported by its resource
 * name in a NullPointerException. An instance holds view references and nothing else.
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

import com.dalvedor.module_common.ui.StrokeTextView;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.shortvideo.customview.PromptView;
import com.google.android.flexbox.FlexboxLayout;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCamera2ShortVideoBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and reached only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView ivGiveUp;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llOverturn;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final StrokeTextView tvCountTimer;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * The camera preview widget, which bind looks up last.
   */
  @NonNull
  public final CameraView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor itself stores the references without any checks.
   */
  private ActivityCamera2ShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCamera, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivGet, @NonNull ImageView ivGiveUp,
      @NonNull ImageView ivSize, @NonNull ImageView ivStart, @NonNull ImageView ivStop,
      @NonNull LinearLayout llOverturn, @NonNull LinearLayout llPrompt,
      @NonNull LinearLayout llSize, @NonNull PromptView promptView,
      @NonNull StrokeTextView tvCountTimer, @NonNull TextView tvSize, @NonNull TextView tvTime,
      @NonNull CameraView videoView) {
    this.rootView = rootView;
    this.clCamera = clCamera;
    this.flexboxLayout = flexboxLayout;
    this.ivBack = ivBack;
    this.ivGet = ivGet;
    this.ivGiveUp = ivGiveUp;
    this.ivSize = ivSize;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.llOverturn = llOverturn;
    this.llPrompt = llPrompt;
    this.llSize = llSize;
    this.promptView = promptView;
    this.tvCountTimer = tvCountTimer;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityCamera2ShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2ShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params for it; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_camera2_short_video, parent, false);
    // A non-null parent is required when attachToParent is true, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2ShortVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return
    // inside the block is reached only when all sixteen lookups succeed.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.clCamera;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      ConstraintLayout clCamera = rootView.findViewById(id);
      if (clCamera == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // This id constant is read from another module's R class, so it has to equal the id that the
      // inflated layout gives this view.
      id = com.dalvedor.module.biz.demand.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivGet;
      ImageView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivGiveUp;
      ImageView ivGiveUp = rootView.findViewById(id);
      if (ivGiveUp == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivSize;
      ImageView ivSize = rootView.findViewById(id);
      if (ivSize == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivStart;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivStop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llOverturn;
      LinearLayout llOverturn = rootView.findViewById(id);
      if (llOverturn == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llPrompt;
      LinearLayout llPrompt = rootView.findViewById(id);
      if (llPrompt == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llSize;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.promptView;
      PromptView promptView = rootView.findViewById(id);
      if (promptView == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCountTimer;
      StrokeTextView tvCountTimer = rootView.findViewById(id);
      if (tvCountTimer == null) {
        break missingId;
      }

      // This id also comes from a separate module's R class and must match the id in this layout.
      id = com.dalvedor.dynamic.R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.videoView;
      CameraView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCamera2ShortVideoBinding((ConstraintLayout) rootView, clCamera,
          flexboxLayout, ivBack, ivGet, ivGiveUp, ivSize, ivStart, ivStop, llOverturn, llPrompt,
          llSize, promptView, tvCountTimer, tvSize, tvTime, videoView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing tvTime is reported after the fourteen earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
