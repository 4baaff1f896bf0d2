/*
 * Holds direct references to the RecyclerView and TitleBar of the common_guide_recycler layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the list first and the title bar second, throwing a NullPointerException
 * with the resource name of the first id it cannot find.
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

public final class CommonGuideRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerList;

  @NonNull
  public final TitleBar titleBar;

  private CommonGuideRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvRecyclerList = rvRecyclerList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGuideRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGuideRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.common_guide_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGuideRecyclerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    missingId: {
      // Searched first, so if both views are absent, the exception names rv_recycler_list.
      id = R.id.rv_recycler_list;
      RecyclerView rvRecyclerList = rootView.findViewById(id);
      if (rvRecyclerList == null) {
        break missingId;
      }

      // This id is taken from the com.dalvedor.optimize R class, not this module's, so the layout's
      // title bar must use that id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a LinearLayout fails here with
      // a ClassCastException.
      return new CommonGuideRecyclerBinding((LinearLayout) rootView, rvRecyclerList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
