/*
 * Binds the toast_top_yellow_no_permission_layouy layout, a LinearLayout root with a single
 * TextView, toast_text. Both inflate overloads end in bind, which returns a binding only when that
 * TextView is found.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ToastTopYellowNoPermissionLayouyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  private ToastTopYellowNoPermissionLayouyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastTopYellowNoPermissionLayouyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTopYellowNoPermissionLayouyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the root afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_top_yellow_no_permission_layouy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTopYellowNoPermissionLayouyBinding bind(@NonNull View rootView) {
    // With just one child, no labelled block is needed; the id is checked and reported inline.
    int id = R.id.toast_text;
    TextView toastText = rootView.findViewById(id);
    if (toastText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ToastTopYellowNoPermissionLayouyBinding((LinearLayout) rootView, toastText);
  }
}
