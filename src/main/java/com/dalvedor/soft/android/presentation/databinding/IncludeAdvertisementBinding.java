/*
 * Binds the include_advertisement layout, exposing its root LinearLayout, a close button and a
 * background image. The root is stored twice, as rootView and as adverLayout, so bind searches
 * only for the two child ids. It throws a NullPointerException naming the first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class IncludeAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, since bind assigns the cast root view to both fields.
   */
  @NonNull
  public final LinearLayout adverLayout;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivBg;

  private IncludeAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adverLayout, @NonNull Button btnClose, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.adverLayout = adverLayout;
    this.btnClose = btnClose;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdvertisementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is done for adverLayout because the root itself is used. The cast therefore
      // fails with a ClassCastException if the root is not a LinearLayout, before any id is
      // checked.
      LinearLayout adverLayout = (LinearLayout) rootView;

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts see the same object, so adverLayout and getRoot()
      // are identical in every binding.
      return new IncludeAdvertisementBinding((LinearLayout) rootView, adverLayout, btnClose, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
