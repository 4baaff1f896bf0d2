/*
 * Inflates or wraps the bought-course footer layout, whose ConstraintLayout root is also exposed
 * as clContainer. bind does no child lookups: it checks the view for null and casts it.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineBoughtCourseFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  private ModuleMineBoughtCourseFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer) {
    this.rootView = rootView;
    this.clContainer = clContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineBoughtCourseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineBoughtCourseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_bought_course_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineBoughtCourseFooterBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clContainer and rootView end up as the same object, so getRoot() and clContainer can be used
    // interchangeably. A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    return new ModuleMineBoughtCourseFooterBinding((ConstraintLayout) rootView, clContainer);
  }
}
