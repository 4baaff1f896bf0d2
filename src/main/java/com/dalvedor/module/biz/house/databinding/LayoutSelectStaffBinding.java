/*
 * Binds the layout_select_staff resource, a LinearLayout root, to a RecyclerView and a TextView.
 * inflate creates the view tree, and bind looks up rvStaff, then tvName, building the binding only
 * when both are present.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class LayoutSelectStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvStaff;

  @NonNull
  public final TextView tvName;

  private LayoutSelectStaffBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStaff,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvStaff = rvStaff;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_select_staff, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectStaffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If rvStaff is absent, id stays R.id.rvStaff and tvName is never searched. The code after the
    // block reports rvStaff.
    missingId: {
      id = R.id.rvStaff;
      RecyclerView rvStaff = rootView.findViewById(id);
      if (rvStaff == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new LayoutSelectStaffBinding((LinearLayout) rootView, rvStaff, tvName);
    }
    // The message combines a fixed prefix with the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
