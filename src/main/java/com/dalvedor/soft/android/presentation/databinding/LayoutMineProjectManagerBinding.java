/*
 * Binds a LinearLayout-rooted panel of seven entries, caching an ImageView and a LinearLayout for
 * each, fourteen children in all. inflate creates the tree from the layout resource, attaches it
 * only on request, and then calls bind. bind checks the seven ImageViews and then the seven
 * LinearLayouts in declaration order, stopping at the first absent ID and throwing with its
 * resource name. Only a fully resolved tree yields a binding, so every public field is non-null,
 * and getRoot returns the bound root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMineProjectManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKJL;

  @NonNull
  public final ImageView ivMK;

  @NonNull
  public final ImageView ivMjyl;

  @NonNull
  public final ImageView ivProjectCustomer;

  @NonNull
  public final ImageView ivProjectHouse;

  @NonNull
  public final ImageView ivProjectManager;

  @NonNull
  public final ImageView ivProjectTask;

  @NonNull
  public final LinearLayout llKJL;

  @NonNull
  public final LinearLayout llMK;

  @NonNull
  public final LinearLayout llMjyl;

  @NonNull
  public final LinearLayout llProjectCustomer;

  @NonNull
  public final LinearLayout llProjectHouse;

  @NonNull
  public final LinearLayout llProjectManager;

  @NonNull
  public final LinearLayout llProjectTask;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private LayoutMineProjectManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivKJL, @NonNull ImageView ivMK, @NonNull ImageView ivMjyl,
      @NonNull ImageView ivProjectCustomer, @NonNull ImageView ivProjectHouse,
      @NonNull ImageView ivProjectManager, @NonNull ImageView ivProjectTask,
      @NonNull LinearLayout llKJL, @NonNull LinearLayout llMK, @NonNull LinearLayout llMjyl,
      @NonNull LinearLayout llProjectCustomer, @NonNull LinearLayout llProjectHouse,
      @NonNull LinearLayout llProjectManager, @NonNull LinearLayout llProjectTask) {
    this.rootView = rootView;
    this.ivKJL = ivKJL;
    this.ivMK = ivMK;
    this.ivMjyl = ivMjyl;
    this.ivProjectCustomer = ivProjectCustomer;
    this.ivProjectHouse = ivProjectHouse;
    this.ivProjectManager = ivProjectManager;
    this.ivProjectTask = ivProjectTask;
    this.llKJL = llKJL;
    this.llMK = llMK;
    this.llMjyl = llMjyl;
    this.llProjectCustomer = llProjectCustomer;
    this.llProjectHouse = llProjectHouse;
    this.llProjectManager = llProjectManager;
    this.llProjectTask = llProjectTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineProjectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineProjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the attach flag is false, so the explicit
    // addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.layout_mine_project_manager, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineProjectManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The ImageViews are resolved before any LinearLayout; a layout lacking ivKJL and llKJL
      // reports ivKJL.
      id = R.id.ivKJL;
      ImageView ivKJL = rootView.findViewById(id);
      if (ivKJL == null) {
        break missingId;
      }

      id = R.id.ivMK;
      ImageView ivMK = rootView.findViewById(id);
      if (ivMK == null) {
        break missingId;
      }

      id = R.id.ivMjyl;
      ImageView ivMjyl = rootView.findViewById(id);
      if (ivMjyl == null) {
        break missingId;
      }

      id = R.id.ivProjectCustomer;
      ImageView ivProjectCustomer = rootView.findViewById(id);
      if (ivProjectCustomer == null) {
        break missingId;
      }

      id = R.id.ivProjectHouse;
      ImageView ivProjectHouse = rootView.findViewById(id);
      if (ivProjectHouse == null) {
        break missingId;
      }

      id = R.id.ivProjectManager;
      ImageView ivProjectManager = rootView.findViewById(id);
      if (ivProjectManager == null) {
        break missingId;
      }

      id = R.id.ivProjectTask;
      ImageView ivProjectTask = rootView.findViewById(id);
      if (ivProjectTask == null) {
        break missingId;
      }

      // Reached only when all seven ImageViews were found, so a failure from here on always names
      // a LinearLayout ID.
      id = R.id.llKJL;
      LinearLayout llKJL = rootView.findViewById(id);
      if (llKJL == null) {
        break missingId;
      }

      id = R.id.llMK;
      LinearLayout llMK = rootView.findViewById(id);
      if (llMK == null) {
        break missingId;
      }

      id = R.id.llMjyl;
      LinearLayout llMjyl = rootView.findViewById(id);
      if (llMjyl == null) {
        break missingId;
      }

      id = R.id.llProjectCustomer;
      LinearLayout llProjectCustomer = rootView.findViewById(id);
      if (llProjectCustomer == null) {
        break missingId;
      }

      id = R.id.llProjectHouse;
      LinearLayout llProjectHouse = rootView.findViewById(id);
      if (llProjectHouse == null) {
        break missingId;
      }

      id = R.id.llProjectManager;
      LinearLayout llProjectManager = rootView.findViewById(id);
      if (llProjectManager == null) {
        break missingId;
      }

      // Final lookup: when only llProjectTask is absent, the thirteen earlier results are
      // discarded and the exception names it.
      id = R.id.llProjectTask;
      LinearLayout llProjectTask = rootView.findViewById(id);
      if (llProjectTask == null) {
        break missingId;
      }

      // The fifteen arguments are positional and same-typed in runs of seven, so a swap would
      // compile but bind the wrong view; keep this order matched to the constructor.
      return new LayoutMineProjectManagerBinding((LinearLayout) rootView, ivKJL, ivMK, ivMjyl,
          ivProjectCustomer, ivProjectHouse, ivProjectManager, ivProjectTask, llKJL, llMK, llMjyl,
          llProjectCustomer, llProjectHouse, llProjectManager, llProjectTask);
    }
    // id still holds the ID assigned just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
