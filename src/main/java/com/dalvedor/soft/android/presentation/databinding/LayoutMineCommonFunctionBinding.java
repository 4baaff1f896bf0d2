/*
 * Binds a section whose root is a LinearLayout and caches two children: a LinearLayout and a
 * RecyclerView. inflate creates the view tree from the layout resource, optionally adds it to a
 * parent, and passes it to bind. bind resolves both IDs and either builds the binding or throws
 * with the name of the missing one.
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

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMineCommonFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFunctionManager;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, so the list shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rlAlwaysFunctionList;

  private LayoutMineCommonFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFunctionManager, @NonNull RecyclerView rlAlwaysFunctionList) {
    this.rootView = rootView;
    this.llFunctionManager = llFunctionManager;
    this.rlAlwaysFunctionList = rlAlwaysFunctionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.layout_mine_common_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineCommonFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // llFunctionManager is checked before the list, so if both are absent the message names
      // llFunctionManager.
      id = R.id.llFunctionManager;
      LinearLayout llFunctionManager = rootView.findViewById(id);
      if (llFunctionManager == null) {
        break missingId;
      }

      id = R.id.rlAlwaysFunctionList;
      RecyclerView rlAlwaysFunctionList = rootView.findViewById(id);
      if (rlAlwaysFunctionList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutMineCommonFunctionBinding((LinearLayout) rootView, llFunctionManager,
          rlAlwaysFunctionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
