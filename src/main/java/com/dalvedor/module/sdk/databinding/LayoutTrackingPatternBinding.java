/*
 * Binds the tracking pattern layout: a ConstraintLayout root with an edit ImageView, a
 * RecyclerView and a TextView. inflate creates the tree and hands it to bind, which looks up the
 * three child views by ID. bind reuses the root for trackingPattern, so getRoot and
 * trackingPattern return the same object.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class LayoutTrackingPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditTrackingPattern;

  @NonNull
  public final RecyclerView rvTrackingPattern;

  /**
   * Same instance as rootView, set from the cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout trackingPattern;

  @NonNull
  public final TextView tvUsualTracking;

  private LayoutTrackingPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditTrackingPattern, @NonNull RecyclerView rvTrackingPattern,
      @NonNull ConstraintLayout trackingPattern, @NonNull TextView tvUsualTracking) {
    this.rootView = rootView;
    this.ivEditTrackingPattern = ivEditTrackingPattern;
    this.rvTrackingPattern = rvTrackingPattern;
    this.trackingPattern = trackingPattern;
    this.tvUsualTracking = tvUsualTracking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackingPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackingPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only contributes layout params here.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tracking_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackingPatternBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, control jumps past the return. id then holds the last ID assigned, for
    // example tv_usual_tracking if only that view is absent.
    missingId: {
      id = R.id.iv_edit_tracking_pattern;
      ImageView ivEditTrackingPattern = rootView.findViewById(id);
      if (ivEditTrackingPattern == null) {
        break missingId;
      }

      id = R.id.rv_tracking_pattern;
      RecyclerView rvTrackingPattern = rootView.findViewById(id);
      if (rvTrackingPattern == null) {
        break missingId;
      }

      // The root layout itself is the tracking_pattern view.
      ConstraintLayout trackingPattern = (ConstraintLayout) rootView;

      // The root cast above has no ID check, so id still holds rv_tracking_pattern until this
      // reassignment. Only real lookups can reach the error path.
      id = R.id.tv_usual_tracking;
      TextView tvUsualTracking = rootView.findViewById(id);
      if (tvUsualTracking == null) {
        break missingId;
      }

      return new LayoutTrackingPatternBinding((ConstraintLayout) rootView, ivEditTrackingPattern,
          rvTrackingPattern, trackingPattern, tvUsualTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
