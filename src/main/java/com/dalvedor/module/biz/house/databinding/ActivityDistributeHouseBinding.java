/*
 * Binds the activity_distribute_house layout, whose root is a ConstraintLayout, to eight child
 * views: two LinearLayouts, a TitleBar, four TextViews and a plain View. The inflate overloads
 * build the tree and call bind, which finds each child by ID in declaration order and casts it.
 * The first missing child aborts bind with a NullPointerException naming its resource, so a
 * returned binding has every field set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityDistributeHouseBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, which getRoot returns with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llStaff;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvDistributeGrab;

  @NonNull
  public final TextView tvStaff;

  /**
   * Typed only as View, so no cast is applied and a view of any class with this ID is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private; only bind constructs it, after each argument has passed its null check.
   */
  private ActivityDistributeHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDepartment, @NonNull LinearLayout llStaff,
      @NonNull TitleBar titleBar, @NonNull TextView tvDepartment,
      @NonNull TextView tvDistribute, @NonNull TextView tvDistributeGrab,
      @NonNull TextView tvStaff, @NonNull View view) {
    this.rootView = rootView;
    this.llDepartment = llDepartment;
    this.llStaff = llStaff;
    this.titleBar = titleBar;
    this.tvDepartment = tvDepartment;
    this.tvDistribute = tvDistribute;
    this.tvDistributeGrab = tvDistributeGrab;
    this.tvStaff = tvStaff;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params, but the root is added with addView so that the
    // inflated view is what bind receives.
    View root = inflater.inflate(R.layout.activity_distribute_house, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributeHouseBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // Both the lookups and the reported ID follow this order, so the earliest absent view is the
    // one named.
    missingId: {
      id = R.id.llDepartment;
      LinearLayout llDepartment = (LinearLayout) rootView.findViewById(id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.llStaff;
      LinearLayout llStaff = (LinearLayout) rootView.findViewById(id);
      if (llStaff == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = (TextView) rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvDistribute;
      TextView tvDistribute = (TextView) rootView.findViewById(id);
      if (tvDistribute == null) {
        break missingId;
      }

      id = R.id.tvDistributeGrab;
      TextView tvDistributeGrab = (TextView) rootView.findViewById(id);
      if (tvDistributeGrab == null) {
        break missingId;
      }

      id = R.id.tvStaff;
      TextView tvStaff = (TextView) rootView.findViewById(id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here; the null check is the only condition on this view.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDistributeHouseBinding((ConstraintLayout) rootView, llDepartment, llStaff,
          titleBar, tvDepartment, tvDistribute, tvDistributeGrab, tvStaff, view);
    }
    // Reached only through a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
