/*
 * Holds typed references to a tracking filter bar: four FilterNavigation views under a
 * LinearLayout root. Both inflate overloads end in bind, which searches for the reset, staff, time
 * and type views in that order, building the holder only when all four exist. A missing view ends
 * the search, and its id is resolved to a resource name for the NullPointerException message.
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

public final class LayoutTrackingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterNavigation navItemReset;

  @NonNull
  public final FilterNavigation navItemTrackingStaff;

  @NonNull
  public final FilterNavigation navItemTrackingTime;

  @NonNull
  public final FilterNavigation navItemTrackingType;

  private LayoutTrackingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FilterNavigation navItemReset, @NonNull FilterNavigation navItemTrackingStaff,
      @NonNull FilterNavigation navItemTrackingTime,
      @NonNull FilterNavigation navItemTrackingType) {
    this.rootView = rootView;
    this.navItemReset = navItemReset;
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
  public static LayoutTrackingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflated root as the returned view; the parent only
    // lends layout params until addView below.
    View root = inflater.inflate(R.layout.layout_tracking_filter, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackingFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if only nav_item_tracking_time is absent, the reset and staff lookups succeed,
    // id is left holding the time id, the block breaks, and the message names it; the type view is
    // never searched.
    missingId: {
      id = R.id.nav_item_reset;
      FilterNavigation navItemReset = rootView.findViewById(id);
      if (navItemReset == null) {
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

      // Arguments follow the constructor's order; all four share the FilterNavigation type, so
      // swapping two would compile yet bind the wrong views.
      return new LayoutTrackingFilterBinding((LinearLayout) rootView, navItemReset,
          navItemTrackingStaff, navItemTrackingTime, navItemTrackingType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
