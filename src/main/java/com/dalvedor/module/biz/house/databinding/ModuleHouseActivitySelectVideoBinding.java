/*
 * Collects the views of one layout, a LinearLayout root holding a RecyclerView and a TitleBar,
 * into one object with typed, non-null fields. Both inflate methods end in bind, and bind can also
 * be called directly on a root that is already inflated. bind checks every required id in turn and
 * fails fast, naming the first id it cannot find.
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

public final class ModuleHouseActivitySelectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectVideoActivity;

  @NonNull
  public final TitleBar titleBar;

  private ModuleHouseActivitySelectVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectVideoActivity, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvSelectVideoActivity = rvSelectVideoActivity;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only supplies layout params.
    // Attaching happens through addView just below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_house_activity_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_select_video_activity;
      // findViewById searches the root and all of its descendants, so a required view may sit at
      // any depth of the layout.
      RecyclerView rvSelectVideoActivity = rootView.findViewById(id);
      if (rvSelectVideoActivity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after both lookups have passed.
      return new ModuleHouseActivitySelectVideoBinding((LinearLayout) rootView,
          rvSelectVideoActivity, titleBar);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
