/*
 * Binds the footprint map layout to typed references: one ConstraintLayout root, five ImageButtons
 * and a MapView. Callers either use an inflate overload, which always ends in bind, or call bind
 * on a root that is already inflated. bind looks up each child by resource ID in a fixed order,
 * and only when all six are found does it build the immutable holder whose public fields callers
 * use for listeners and map control.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutFootprintMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btEnlargeMap;

  @NonNull
  public final ImageButton btQuit;

  @NonNull
  public final ImageButton btShrinkMap;

  @NonNull
  public final ImageButton ibLocation;

  @NonNull
  public final ImageButton ibReport;

  @NonNull
  public final MapView mapView;

  private LayoutFootprintMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btEnlargeMap, @NonNull ImageButton btQuit,
      @NonNull ImageButton btShrinkMap, @NonNull ImageButton ibLocation,
      @NonNull ImageButton ibReport, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btEnlargeMap = btEnlargeMap;
    this.btQuit = btQuit;
    this.btShrinkMap = btShrinkMap;
    this.ibLocation = ibLocation;
    this.ibReport = ibReport;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootprintMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootprintMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // is left to the next step; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_footprint_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootprintMapBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found; for example, a missing ib_report stops after four
    // successful lookups and reports that name.
    missingId: {
      id = R.id.bt_enlarge_map;
      ImageButton btEnlargeMap = rootView.findViewById(id);
      if (btEnlargeMap == null) {
        break missingId;
      }

      id = R.id.bt_quit;
      ImageButton btQuit = rootView.findViewById(id);
      if (btQuit == null) {
        break missingId;
      }

      id = R.id.bt_shrink_map;
      ImageButton btShrinkMap = rootView.findViewById(id);
      if (btShrinkMap == null) {
        break missingId;
      }

      id = R.id.ib_location;
      ImageButton ibLocation = rootView.findViewById(id);
      if (ibLocation == null) {
        break missingId;
      }

      id = R.id.ib_report;
      ImageButton ibReport = rootView.findViewById(id);
      if (ibReport == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutFootprintMapBinding((ConstraintLayout) rootView, btEnlargeMap, btQuit,
          btShrinkMap, ibLocation, ibReport, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
