/*
 * Wraps a LinearLayout root that must contain a RecyclerView and a TitleBar, exposing them as
 * final fields. Instances come only from bind, reached either directly or through the two inflate
 * methods. The shorter inflate passes no parent and no attachment, while the longer one may add
 * the new root to a supplied parent before binding. A layout lacking either view makes bind throw
 * instead of returning.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivitySelectVideoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectVideoTitle;

  @NonNull
  public final TitleBar titleBar;

  private ModuleHouseActivitySelectVideoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectVideoTitle, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvSelectVideoTitle = rvSelectVideoTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root view is created detached, and the caller must
    // place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the actual attach, if requested, comes next so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.module_house_activity_select_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The RecyclerView is checked before the TitleBar, so when both are absent the message names
      // rv_select_video_title.
      id = R.id.rv_select_video_title;
      RecyclerView rvSelectVideoTitle = rootView.findViewById(id);
      if (rvSelectVideoTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast fails with ClassCastException for other
      // root types.
      return new ModuleHouseActivitySelectVideoTitleBinding((LinearLayout) rootView,
          rvSelectVideoTitle, titleBar);
    }
    // id holds the last id assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
