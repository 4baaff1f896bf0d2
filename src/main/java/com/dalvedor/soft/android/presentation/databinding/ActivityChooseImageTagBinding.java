/*
 * Exposes the RecyclerView and title bar of the activity_choose_image_tag layout as non-null
 * fields. The inflate methods inflate that layout and pass its root to bind. bind looks up the
 * list before the title bar and throws on the first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityChooseImageTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TitleBar titleBar;

  private ActivityChooseImageTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDataList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvDataList = rvDataList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseImageTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: default layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseImageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the line below, so it happens only when asked; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_choose_image_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseImageTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.rv_data_list;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, else this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityChooseImageTagBinding((LinearLayout) rootView, rvDataList, titleBar);
    }
    // id holds whichever lookup failed, so only the first missing view is named even if both are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
