/*
 * Inflates the activity_business_related layout and exposes its coordinator layout, recycler view
 * and title bar as final fields beside the ConstraintLayout root. Inflation and binding are
 * separate steps: inflate only builds the view tree, and bind resolves the three children in a
 * fixed order, stopping at the first absent one.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityBusinessRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clSnatchBar;

  @NonNull
  public final RecyclerView rvBusinessRelated;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBusinessRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clSnatchBar, @NonNull RecyclerView rvBusinessRelated,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clSnatchBar = clSnatchBar;
    this.rvBusinessRelated = rvBusinessRelated;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessRelatedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; because id is reassigned just before every
    // search, it still names the missing view when control reaches the error code.
    missingId: {
      id = R.id.clSnatchBar;
      CoordinatorLayout clSnatchBar = rootView.findViewById(id);
      if (clSnatchBar == null) {
        break missingId;
      }

      id = R.id.rvBusinessRelated;
      RecyclerView rvBusinessRelated = rootView.findViewById(id);
      if (rvBusinessRelated == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException even after all children were found.
      return new ActivityBusinessRelatedBinding((ConstraintLayout) rootView, clSnatchBar,
          rvBusinessRelated, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
