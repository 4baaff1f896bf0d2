package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.chooselist.NestedSearchView;
import com.dalvedor.soft.android.presentation.R;

/**
 * The type Activity layout door number binding.
 */
public final class ActivityLayoutDoorNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Rv door number.
   */
  @NonNull
  public final RecyclerView rvDoorNumber;

  /**
   * The Search view.
   */
  @NonNull
  public final NestedSearchView searchView;

  /**
   * Reached only from bind(), after both views were found.
   */
  private ActivityLayoutDoorNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDoorNumber, @NonNull NestedSearchView searchView) {
    this.rootView = rootView;
    this.rvDoorNumber = rvDoorNumber;
    this.searchView = searchView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity layout door number binding.
   *
   * @param inflater the inflater
   * @return the activity layout door number binding
   */
  @NonNull
  public static ActivityLayoutDoorNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity layout door number binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the activity layout door number binding
   */
  @NonNull
  public static ActivityLayoutDoorNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, while bind() still receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_layout_door_number, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity layout door number binding.
   *
   * @param rootView the root view
   * @return the activity layout door number binding
   */
  @NonNull
  public static ActivityLayoutDoorNumberBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found is reported. With both present, the block returns before the throw.
    missingId: {
      // Both ids here come from another module's R class. A lookup matches only if the value
      // equals the id on the view in this layout.
      id = com.dalvedor.soft.android.Presentation.R.id.rvDoorNumber;
      RecyclerView rvDoorNumber = rootView.findViewById(id);
      if (rvDoorNumber == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.searchView;
      NestedSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityLayoutDoorNumberBinding((LinearLayout) rootView, rvDoorNumber, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
