/*
 * Binds the activity_vr_introduce layout, whose root is a RelativeLayout, to seven child views and
 * to one nested binding for an included title bar layout. inflate builds the tree and calls bind.
 * bind looks up the ids in a fixed order, wraps the title bar view with
 * TitlebarTransparentBinding.bind, and returns the binding only if every step succeeds. The first
 * missing id ends the walk with a NullPointerException naming it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built in bind, not the view found under this id.
   */
  @NonNull
  public final TitlebarTransparentBinding TitleBarGuideLayout;

  @NonNull
  public final Button btBuyNow;

  @NonNull
  public final LinearLayout cameraContainer;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final LinearLayout courseContainer;

  @NonNull
  public final LinearLayout experienceContainer;

  @NonNull
  public final LinearLayout intentContainer;

  @NonNull
  public final ImageView ivIntroduce;

  private ActivityVrIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull TitlebarTransparentBinding TitleBarGuideLayout, @NonNull Button btBuyNow,
      @NonNull LinearLayout cameraContainer, @NonNull View centerLine,
      @NonNull LinearLayout courseContainer, @NonNull LinearLayout experienceContainer,
      @NonNull LinearLayout intentContainer, @NonNull ImageView ivIntroduce) {
    this.rootView = rootView;
    this.TitleBarGuideLayout = TitleBarGuideLayout;
    this.btBuyNow = btBuyNow;
    this.cameraContainer = cameraContainer;
    this.centerLine = centerLine;
    this.courseContainer = courseContainer;
    this.experienceContainer = experienceContainer;
    this.intentContainer = intentContainer;
    this.ivIntroduce = ivIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the inflater from
    // attaching it, so the returned view is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_vr_introduce, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TitleBarGuideLayout;
      // Found as a plain View first, so a missing include is reported by this id before the nested
      // binding is built.
      View TitleBarGuideLayout = rootView.findViewById(id);
      if (TitleBarGuideLayout == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view; anything it throws propagates from
      // here unchanged, ahead of the remaining lookups.
      TitlebarTransparentBinding binding_TitleBarGuideLayout = TitlebarTransparentBinding.bind(TitleBarGuideLayout);

      id = R.id.bt_buy_now;
      Button btBuyNow = rootView.findViewById(id);
      if (btBuyNow == null) {
        break missingId;
      }

      id = R.id.camera_container;
      LinearLayout cameraContainer = rootView.findViewById(id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.course_container;
      LinearLayout courseContainer = rootView.findViewById(id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.experience_container;
      LinearLayout experienceContainer = rootView.findViewById(id);
      if (experienceContainer == null) {
        break missingId;
      }

      id = R.id.intent_container;
      LinearLayout intentContainer = rootView.findViewById(id);
      if (intentContainer == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      ImageView ivIntroduce = rootView.findViewById(id);
      if (ivIntroduce == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityVrIntroduceBinding((RelativeLayout) rootView, binding_TitleBarGuideLayout,
          btBuyNow, cameraContainer, centerLine, courseContainer, experienceContainer,
          intentContainer, ivIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
