/*
 * Binds a FrameLayout whose only required child is the RecyclerView rv_video_clarify. inflate
 * turns the layout resource into views and delegates to bind, which finds the RecyclerView, casts
 * the root and stores both. No adapter or layout manager is set here, so code using rvVideoClarify
 * supplies them.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class LayoutSelectClarityLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvVideoClarify;

  private LayoutSelectClarityLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvVideoClarify) {
    this.rootView = rootView;
    this.rvVideoClarify = rvVideoClarify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectClarityLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectClarityLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_clarity_landscape, parent, false);
    // Attachment is done with addView after inflation rather than by the inflater. parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectClarityLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_video_clarify;
      RecyclerView rvVideoClarify = rootView.findViewById(id);
      if (rvVideoClarify == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutSelectClarityLandscapeBinding((FrameLayout) rootView, rvVideoClarify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
