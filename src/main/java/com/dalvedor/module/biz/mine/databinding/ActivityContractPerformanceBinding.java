/*
 * Binds the activity_contract_performance layout, exposing a title row container, a RecyclerView,
 * a title bar and a view typed only as View, all under a ConstraintLayout root. Each inflate
 * overload inflates the layout without attaching it and forwards the root to bind. bind resolves
 * the four IDs in order and throws with the resource name of the first missing ID. The fields of a
 * built binding are final and non-null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityContractPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as View, so any widget with ID view satisfies the lookup and no cast can fail for it.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind; the arguments follow the same order as the lookups.
   */
  private ActivityContractPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvList, @NonNull TitleBar titleBar,
      @NonNull View view) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind sees the layout root; attachToParent then decides
    // whether that root is added to parent.
    View root = inflater.inflate(R.layout.activity_contract_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractPerformanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor call means all four views exist.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityContractPerformanceBinding((ConstraintLayout) rootView, llTitle, rvList,
          titleBar, view);
    }
    // For a tree without llTitle, the first check breaks, and the message names llTitle even if
    // other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
