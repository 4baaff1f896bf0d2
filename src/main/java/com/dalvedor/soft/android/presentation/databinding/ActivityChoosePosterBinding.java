/*
 * Binds the three required children of the activity_choose_poster layout to non-null fields under
 * a LinearLayout root: a FrameLayout, a LinearLayout and a title bar. Callers either go through
 * inflate, which ends in bind, or call bind on a root they already have.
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

public final class ActivityChoosePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageFragment;

  @NonNull
  public final LinearLayout llChooseLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityChoosePosterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageFragment, @NonNull LinearLayout llChooseLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imageFragment = imageFragment;
    this.llChooseLayout = llChooseLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come from defaults, not from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets its layout params be used without adding
    // the view twice; the add is done once below, only on request.
    View root = inflater.inflate(R.layout.activity_choose_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.image_fragment;
      // Lookups run in field order: image_fragment, then ll_choose_layout, then title_bar. The
      // first null ends the block.
      FrameLayout imageFragment = rootView.findViewById(id);
      if (imageFragment == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ll_choose_layout;
      LinearLayout llChooseLayout = rootView.findViewById(id);
      if (llChooseLayout == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityChoosePosterBinding((LinearLayout) rootView, imageFragment,
          llChooseLayout, titleBar);
    }
    // getResourceName turns the failed id into its package, type and entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
