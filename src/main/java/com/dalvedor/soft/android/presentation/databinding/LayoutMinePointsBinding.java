/*
 * Binds a LinearLayout-rooted points panel, caching one LinearLayout and four TextViews. inflate
 * builds the view tree and passes it to bind. bind looks up each child in turn and, on the first
 * absent one, throws with its resource name instead of returning a partial binding. Callers then
 * read and write the TextViews directly through the final public fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMinePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container is a child found by ID, not the root; getRoot returns a separate LinearLayout.
   */
  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final TextView tvMonthPoint;

  @NonNull
  public final TextView tvMonthRank;

  @NonNull
  public final TextView tvTodayPoint;

  @NonNull
  public final TextView tvWeekPoint;

  private LayoutMinePointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPoints,
      @NonNull TextView tvMonthPoint, @NonNull TextView tvMonthRank, @NonNull TextView tvTodayPoint,
      @NonNull TextView tvWeekPoint) {
    this.rootView = rootView;
    this.llPoints = llPoints;
    this.tvMonthPoint = tvMonthPoint;
    this.tvMonthRank = tvMonthRank;
    this.tvTodayPoint = tvTodayPoint;
    this.tvWeekPoint = tvWeekPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMinePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only affecting layout params, so the root is added to the
    // parent at most once, in the branch below.
    View root = inflater.inflate(R.layout.layout_mine_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinePointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The container is looked up first, so a layout with none of these IDs reports llPoints.
      id = R.id.llPoints;
      LinearLayout llPoints = rootView.findViewById(id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.tvMonthPoint;
      TextView tvMonthPoint = rootView.findViewById(id);
      if (tvMonthPoint == null) {
        break missingId;
      }

      id = R.id.tvMonthRank;
      TextView tvMonthRank = rootView.findViewById(id);
      if (tvMonthRank == null) {
        break missingId;
      }

      id = R.id.tvTodayPoint;
      TextView tvTodayPoint = rootView.findViewById(id);
      if (tvTodayPoint == null) {
        break missingId;
      }

      // Last check: when only this view is absent, the four lookups before it have already run and
      // their results are dropped.
      id = R.id.tvWeekPoint;
      TextView tvWeekPoint = rootView.findViewById(id);
      if (tvWeekPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutMinePointsBinding((LinearLayout) rootView, llPoints, tvMonthPoint,
          tvMonthRank, tvTodayPoint, tvWeekPoint);
    }
    // Converts the failing int ID to its resource name so the exception message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
