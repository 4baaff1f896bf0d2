/*
 * Wraps ui_item_banner_image, a layout consisting of a single RoundedImageView that is the root,
 * with no other view fields. inflate builds the view and passes it to bind, which only null-checks
 * and casts it.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.RoundedImageView;

import java.util.Objects;

/**
 * Use the static functions to create the binding object.
 */
public final class UiItemBannerImageBinding implements ViewBinding {

  @NonNull private final RoundedImageView rootView;

  private UiItemBannerImageBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true the view is added
    // here, so a null parent would make addView throw.
    View root = inflater.inflate(R.layout.ui_item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemBannerImageBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView,"rootView");

    return new UiItemBannerImageBinding((RoundedImageView) rootView);
  }
}
