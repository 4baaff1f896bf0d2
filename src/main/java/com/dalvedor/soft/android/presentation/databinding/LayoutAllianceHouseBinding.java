/*
 * Binds the layout_alliance_house layout, a LinearLayout root holding four FilterNavigation
 * children for rent, staff, time and type filters. The inflate overloads create the view and pass
 * it to bind. bind resolves the four children by id in that order. It returns the binding when all
 * are present, and otherwise throws, naming the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.filter.FilterNavigation;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutAllianceHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterNavigation navItemTrackingRent;

  @NonNull
  public final FilterNavigation navItemTrackingStaff;

  @NonNull
  public final FilterNavigation navItemTrackingTime;

  @NonNull
  public final FilterNavigation navItemTrackingType;

  private LayoutAllianceHouseBinding(@NonNull LinearLayout rootView,
      @NonNull FilterNavigation navItemTrackingRent,
      @NonNull FilterNavigation navItemTrackingStaff,
      @NonNull FilterNavigation navItemTrackingTime,
      @NonNull FilterNavigation navItemTrackingType) {
    this.rootView = rootView;
    this.navItemTrackingRent = navItemTrackingRent;
    this.navItemTrackingStaff = navItemTrackingStaff;
    this.navItemTrackingTime = navItemTrackingTime;
    this.navItemTrackingType = navItemTrackingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllianceHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllianceHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView performs the attach when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_alliance_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllianceHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id keeps the id that returned null for the
    // message below.
    missingId: {
      // Ids use the layout's snake_case names, such as nav_item_tracking_rent, while the fields
      // use camelCase names like navItemTrackingRent.
      id = R.id.nav_item_tracking_rent;
      FilterNavigation navItemTrackingRent = rootView.findViewById(id);
      if (navItemTrackingRent == null) {
        break missingId;
      }

      id = R.id.nav_item_tracking_staff;
      FilterNavigation navItemTrackingStaff = rootView.findViewById(id);
      if (navItemTrackingStaff == null) {
        break missingId;
      }

      id = R.id.nav_item_tracking_time;
      FilterNavigation navItemTrackingTime = rootView.findViewById(id);
      if (navItemTrackingTime == null) {
        break missingId;
      }

      id = R.id.nav_item_tracking_type;
      FilterNavigation navItemTrackingType = rootView.findViewById(id);
      if (navItemTrackingType == null) {
        break missingId;
      }

      // Runs only after all four filters were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutAllianceHouseBinding((LinearLayout) rootView, navItemTrackingRent,
          navItemTrackingStaff, navItemTrackingTime, navItemTrackingType);
    }
    // The reported name is the first id that failed in rent, staff, time, type order, since a
    // break stops all later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
