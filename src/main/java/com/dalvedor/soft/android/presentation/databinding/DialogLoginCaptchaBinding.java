/*
 * Binds dialog_login_captcha, whose only required view is the included slide-puzzle captcha. bind
 * finds that view by id and wraps it in its own binding, so callers reach its children through
 * slideCaptcha.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.databinding.SlidePuzzleCaptchaViewBinding;
import com.dalvedor.soft.android.presentation.R;

/**
 * Binding for dialog_login_captcha: the included slide-puzzle captcha under a LinearLayout root.
 */
public final class DialogLoginCaptchaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SlidePuzzleCaptchaViewBinding slideCaptcha;

  private DialogLoginCaptchaBinding(LinearLayout rootView,
      SlidePuzzleCaptchaViewBinding slideCaptcha) {
    this.rootView = rootView;
    this.slideCaptcha = slideCaptcha;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only if asked, so bind always receives the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginCaptchaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slideCaptcha;
      // Found as a plain View, since the included layout's root is passed on whole to
      // SlidePuzzleCaptchaViewBinding.bind.
      View slideCaptcha = rootView.findViewById(id);
      if (slideCaptcha == null) {
        break missingId;
      }
      SlidePuzzleCaptchaViewBinding binding_slideCaptcha = SlidePuzzleCaptchaViewBinding.bind(slideCaptcha);

      return new DialogLoginCaptchaBinding((LinearLayout) rootView, binding_slideCaptcha);
    }
    // Reached only after the break; id still holds R.id.slideCaptcha, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
