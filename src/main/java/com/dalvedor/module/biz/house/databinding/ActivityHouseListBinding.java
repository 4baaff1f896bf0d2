/*
 * Binds the activity_house_list layout, whose root FrameLayout is exposed twice: as the result of
 * getRoot and as the flContent field. bind does no id lookup, so it never reports a missing view,
 * and it fails only on a null or wrongly typed root.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ActivityHouseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityHouseListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseListBinding bind(@NonNull View rootView) {
    // No findViewById call exists here that would fail first on a null root, so the check is
    // explicit; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContent and rootView are the same object, so changes made through either affect the root.
    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityHouseListBinding((FrameLayout) rootView, flContent);
  }
}
