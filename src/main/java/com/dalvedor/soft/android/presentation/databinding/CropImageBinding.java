/*
 * Binds the crop_image layout, a LinearLayout root holding a ClipImageLayout and a TitleBar.
 * inflate creates the layout, optionally attaches it to a parent, and hands the root to bind,
 * which finds both views by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.ClipImageLayout;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final TitleBar titleBar;

  private CropImageBinding(@NonNull LinearLayout rootView,
      @NonNull ClipImageLayout idClipImageLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.idClipImageLayout = idClipImageLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The clip layout is looked up first, so if both views were absent only id_clipImageLayout
      // would be reported.
      id = R.id.id_clipImageLayout;
      ClipImageLayout idClipImageLayout = rootView.findViewById(R.id.id_clipImageLayout);
      if (idClipImageLayout == null) {
        break missingId;
      }

      // The title bar id comes from the com.dalvedor.optimize R class, so the layout must use that
      // id rather than a local one.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(com.dalvedor.optimize.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new CropImageBinding((LinearLayout) rootView, idClipImageLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
