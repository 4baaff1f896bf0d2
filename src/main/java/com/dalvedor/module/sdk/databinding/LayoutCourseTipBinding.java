/*
 * Wraps the course tip layout, a lone TextView with no child fields, so the only view this binding
 * exposes is the root returned by getRoot.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class LayoutCourseTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked the
   * root for null.
   */
  private LayoutCourseTipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseTipBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new LayoutCourseTipBinding((TextView) rootView);
  }
}
