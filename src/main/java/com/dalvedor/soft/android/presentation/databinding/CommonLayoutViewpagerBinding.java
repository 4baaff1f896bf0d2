/*
 * Wraps the common_layout_viewpager layout, whose root view is itself a NoScrollViewPager, so no
 * child lookups are needed. The inflate overloads build the layout and pass its root to bind,
 * which casts it; the private root field and the public vpAddUserInformation field then refer to
 * the same pager object.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.soft.android.presentation.R;

public final class CommonLayoutViewpagerBinding implements ViewBinding {
  @NonNull
  private final NoScrollViewPager rootView;

  @NonNull
  public final NoScrollViewPager vpAddUserInformation;

  private CommonLayoutViewpagerBinding(@NonNull NoScrollViewPager rootView,
      @NonNull NoScrollViewPager vpAddUserInformation) {
    this.rootView = rootView;
    this.vpAddUserInformation = vpAddUserInformation;
  }

  @Override
  @NonNull
  public NoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so LayoutInflater returns the
    // inflated pager rather than the parent; parent still lets the root's layout attributes become
    // layout params.
    View root = inflater.inflate(R.layout.common_layout_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so the pager field is the root cast again; a root of any other
    // type fails here with ClassCastException.
    NoScrollViewPager vpAddUserInformation = (NoScrollViewPager) rootView;

    return new CommonLayoutViewpagerBinding((NoScrollViewPager) rootView, vpAddUserInformation);
  }
}
