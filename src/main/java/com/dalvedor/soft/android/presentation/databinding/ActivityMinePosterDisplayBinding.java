/*
 * Binds the activity_mine_poster_display layout to two typed fields: a MinePosterLayout and a
 * TitleBar under a LinearLayout root. Both inflate overloads create the hierarchy and hand it to
 * bind. bind looks both views up by id and either returns the holder or throws, naming the first
 * view it could not find.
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
import com.dalvedor.soft.android.poster.layout.MinePosterLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityMinePosterDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MinePosterLayout posterLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMinePosterDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull MinePosterLayout posterLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.posterLayout = posterLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePosterDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and has no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePosterDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the layout root itself in
    // both modes; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_mine_poster_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePosterDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // poster_layout is checked before title_bar, so if both are missing only poster_layout is
    // named in the error.
    missingId: {
      id = R.id.poster_layout;
      MinePosterLayout posterLayout = rootView.findViewById(id);
      if (posterLayout == null) {
        break missingId;
      }

      // title_bar is resolved from com.dalvedor.optimize.R, but the view must still sit under
      // rootView.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMinePosterDisplayBinding((LinearLayout) rootView, posterLayout, titleBar);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
