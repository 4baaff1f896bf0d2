/*
 * Binds R.layout.layout_attendance_map_marker. The inflate overloads create the tree, and bind
 * resolves its two children, an ImageView and a TextView, then casts the root to LinearLayout. The
 * fields give direct access afterwards. A missing child throws a NullPointerException naming its
 * resource.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutAttendanceMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvPlaceMarker;

  private LayoutAttendanceMapMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocation, @NonNull TextView tvPlaceMarker) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvPlaceMarker = tvPlaceMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent.
    // Attachment, when asked for, happens on the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_attendance_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceMapMarkerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // ivLocation is checked before tv_place_marker, so when both are absent only ivLocation is
    // named.
    missingId: {
      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_place_marker;
      TextView tvPlaceMarker = rootView.findViewById(id);
      if (tvPlaceMarker == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutAttendanceMapMarkerBinding((LinearLayout) rootView, ivLocation, tvPlaceMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
