/*
 * Binds the module_demand_activity_edit layout, whose root is a LinearLayout, to two typed fields:
 * mParent, which is that root itself, and a TitleBar found by ID. The inflate overloads create the
 * tree, and bind checks for the title bar before it builds the binding.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleDemandActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mParent;

  @NonNull
  public final TitleBar mTitleBar;

  private ModuleDemandActivityEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mParent, @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mParent = mParent;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; addView below attaches the
    // view when asked, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.module_demand_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandActivityEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // mParent is the root cast directly, not a lookup, so it and getRoot() are the same object;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mParent = (LinearLayout) rootView;

      // The TitleBar is the only view that can be missing, so any exception from this method names
      // R.id.mTitleBar.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      return new ModuleDemandActivityEditBinding((LinearLayout) rootView, mParent, mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
