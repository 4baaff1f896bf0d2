/*
 * Binds the weekly-plan layout, whose LinearLayout root holds a LinearLayout llMonthlyMore and a
 * RecyclerView rvMonthlyStatics. Both inflate overloads funnel into bind, which looks up
 * llMonthlyMore first and rvMonthlyStatics second. bind returns a binding only when both are
 * present, and otherwise throws naming the first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMineWeeklyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonthlyMore;

  @NonNull
  public final RecyclerView rvMonthlyStatics;

  /**
   * Reached only from bind, after both child views have been found, so neither field is ever null.
   */
  private LayoutMineWeeklyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMonthlyMore, @NonNull RecyclerView rvMonthlyStatics) {
    this.rootView = rootView;
    this.llMonthlyMore = llMonthlyMore;
    this.rvMonthlyStatics = rvMonthlyStatics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root itself. parent, if given, only provides
    // layout parameters here.
    View root = inflater.inflate(R.layout.layout_mine_weekly_plan, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineWeeklyPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llMonthlyMore;
      LinearLayout llMonthlyMore = (LinearLayout) rootView.findViewById(id);
      if (llMonthlyMore == null) {
        break missingId;
      }

      id = R.id.rvMonthlyStatics;
      RecyclerView rvMonthlyStatics = (RecyclerView) rootView.findViewById(id);
      if (rvMonthlyStatics == null) {
        break missingId;
      }

      // If the root passed to bind is not a LinearLayout, this cast throws ClassCastException even
      // though both children were found.
      return new LayoutMineWeeklyPlanBinding((LinearLayout) rootView, llMonthlyMore,
          rvMonthlyStatics);
    }
    // Runs only after a break, with id holding the failed lookup: llMonthlyMore's ID if it was
    // absent, otherwise rvMonthlyStatics's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
