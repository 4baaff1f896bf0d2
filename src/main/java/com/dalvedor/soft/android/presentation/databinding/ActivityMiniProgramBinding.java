/*
 * Wraps the activity_mini_program layout: a FrameLayout and a TitleBar under a LinearLayout root.
 * Both inflate overloads end in bind. bind resolves each child by id below the root and throws a
 * NullPointerException naming the first one that is absent, so a returned instance always has both
 * fields set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityMiniProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMiniProgramBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; the root is added to it afterwards
    // when requested, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.activity_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // fl_container is checked first; if the container is missing, the search stops before
    // title_bar is tried.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // title_bar is resolved from com.dalvedor.optimize.R, not the imported R, yet must be found
      // under rootView.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMiniProgramBinding((LinearLayout) rootView, flContainer, titleBar);
    }
    // id holds the id of the lookup that returned null, because each step sets id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
