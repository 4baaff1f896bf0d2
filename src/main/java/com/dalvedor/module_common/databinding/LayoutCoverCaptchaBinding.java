/*
 * Binds layout_cover_captcha, a FrameLayout with two ImageViews found by R.id.img_flash and
 * R.id.img_refresh. bind looks them up in that order and stops at the first one that is missing;
 * it builds the binding only when both exist. The inflate overloads inflate the layout and route
 * the result through bind.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

/**
 * Use the static functions to create the binding object.
 */
public final class LayoutCoverCaptchaBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView imgFlash;

  @NonNull public final ImageView imgRefresh;

  private LayoutCoverCaptchaBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFlash,
      @NonNull ImageView imgRefresh) {
    this.rootView = rootView;
    this.imgFlash = imgFlash;
    this.imgRefresh = imgRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cover_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. For
    // example, if img_flash is found but img_refresh is not, id is R.id.img_refresh when the break
    // happens, and the exception names that view.
    missingId: {
      id = R.id.img_flash;
      ImageView imgFlash = (ImageView) rootView.findViewById(id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = (ImageView) rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both children have been found.
      return new LayoutCoverCaptchaBinding((FrameLayout) rootView, imgFlash, imgRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
