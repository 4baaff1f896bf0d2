/*
 * Binds a LinearLayout holding two RecyclerViews, one named for departments and one for users, so
 * callers can set adapters on them. Both inflate paths inflate the layout without attaching it,
 * optionally add it to the parent, and hand the root to bind, which requires both lists to be
 * present.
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

public final class LayoutFootprintMapMultiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvUser;

  private LayoutFootprintMapMultiListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDepartment, @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.rvDepartment = rvDepartment;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootprintMapMultiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootprintMapMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_footprint_map_multi_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case; the
      // one-argument inflate passes null with false and leaves the view detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootprintMapMultiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_department;
      RecyclerView rvDepartment = rootView.findViewById(id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      return new LayoutFootprintMapMultiListBinding((LinearLayout) rootView, rvDepartment, rvUser);
    }
    // getResourceName turns the integer ID into its full resource name for the message, in the
    // form package:id/rv_user when the user list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
