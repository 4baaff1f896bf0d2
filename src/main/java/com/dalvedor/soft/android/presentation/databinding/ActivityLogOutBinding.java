/*
 * Binds the log-out layout, whose root view is itself a FragmentContainerView, so there are no
 * children to look up. The inflate methods build that view and pass it to bind. bind casts the
 * view and stores it as both the root and container, so the two fields always refer to the same
 * view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

import java.util.Objects;

public final class ActivityLogOutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityLogOutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOutBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView when called with null.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityLogOutBinding((FragmentContainerView) rootView, container);
  }
}
