/*
 * Binds the activity_visit_progress layout to a list view and a title bar held in final fields;
 * the layout's root must be a LinearLayout. Either inflate overload expands the layout without
 * attaching it, optionally adds it to parent, and passes it to bind. bind finds both children by
 * id and throws a NullPointerException naming the first missing id.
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

public final class ActivityVisitProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProgressList;

  @NonNull
  public final TitleBar titleBarProgress;

  private ActivityVisitProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProgressList, @NonNull TitleBar titleBarProgress) {
    this.rootView = rootView;
    this.rvProgressList = rvProgressList;
    this.titleBarProgress = titleBarProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind expects.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visit_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvProgressList;
      RecyclerView rvProgressList = rootView.findViewById(id);
      if (rvProgressList == null) {
        break missingId;
      }

      // The id title_bar_progress differs from the field name, so a layout rename must be matched
      // here. If both views are missing, only rvProgressList is reported, because it is checked
      // first.
      id = R.id.title_bar_progress;
      TitleBar titleBarProgress = rootView.findViewById(id);
      if (titleBarProgress == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type.
      return new ActivityVisitProgressBinding((LinearLayout) rootView, rvProgressList,
          titleBarProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
