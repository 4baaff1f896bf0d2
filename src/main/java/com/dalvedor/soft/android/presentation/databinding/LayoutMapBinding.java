/*
 * Wraps the map layout: a RelativeLayout root holding a MapView and a location icon. inflate
 * builds the layout without attaching it unless asked, and bind resolves the two children by ID.
 * If either is absent, bind throws with that ID's name, so a returned binding always holds both
 * views.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MapView mapView;

  private LayoutMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own top view rather than the parent.
    // That keeps the later cast to RelativeLayout valid even when a parent is given.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first. If it is missing, the error names iv_location and map_view is
    // not searched at all.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new LayoutMapBinding((RelativeLayout) rootView, ivLocation, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
