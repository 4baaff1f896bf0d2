/*
 * Binds the imageviewer layout, exposing a confirm button, a TitleBar and a HackyViewPager as
 * typed fields over a LinearLayout root. Both inflate overloads end in bind, which looks up the
 * three ids in that order and throws a NullPointerException naming the first missing one.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.HackyViewPager;

public final class ImageviewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final HackyViewPager viewPager;

  private ImageviewerBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TitleBar titleBar, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.imageviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_confirm comes from the com.dalvedor.soft.android.Presentation R class and title_bar
      // from com.dalvedor.optimize R. Only view_pager uses this package's R.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The view found under view_pager must be a HackyViewPager, since the result is assigned to
      // that type and any other class throws a ClassCastException.
      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three views were found, so no field is null.
      return new ImageviewerBinding((LinearLayout) rootView, btnConfirm, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
