/*
 * Binds the tracking-pattern layout, whose LinearLayout root holds a TitleBar and a LinearLayout
 * container, to typed fields. The inflate methods inflate the layout and pass the root to bind,
 * which finds both children and throws a NullPointerException naming the first missing one.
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

public final class ActivityTrackingPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout trackingPatternContainer;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private ActivityTrackingPatternBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull LinearLayout trackingPatternContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.trackingPatternContainer = trackingPatternContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. Attaching is done
    // separately when requested.
    View root = inflater.inflate(R.layout.activity_tracking_pattern, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingPatternBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tracking_pattern_container;
      LinearLayout trackingPatternContainer = rootView.findViewById(id);
      if (trackingPatternContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityTrackingPatternBinding((LinearLayout) rootView, titleBar,
          trackingPatternContainer);
    }
    // With only the container missing, id holds tracking_pattern_container, and the message ends
    // in package:id/tracking_pattern_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
