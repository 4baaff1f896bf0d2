/*
 * Wraps the item_chart_bar_horizontal_visitor layout, whose root element is itself a
 * HorizontalBarChart, so there are no child lookups. getRoot and the public barChart field both
 * refer to that single chart object.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.Objects;

public final class ItemChartBarHorizontalVisitorBinding implements ViewBinding {
  @NonNull
  private final HorizontalBarChart rootView;

  /**
   * Same object as rootView, kept as a named field so callers can reach the chart without calling
   * getRoot.
   */
  @NonNull
  public final HorizontalBarChart barChart;

  private ItemChartBarHorizontalVisitorBinding(@NonNull HorizontalBarChart rootView,
      @NonNull HorizontalBarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public HorizontalBarChart getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartBarHorizontalVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartBarHorizontalVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_bar_horizontal_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartBarHorizontalVisitorBinding bind(@NonNull View rootView) {
    // With the root as the only view there is no id to search for, so this null check on the
    // argument is the one validation, failing with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Casts instead of calling findViewById; a root of any other class throws ClassCastException
    // here.
    HorizontalBarChart barChart = (HorizontalBarChart) rootView;

    return new ItemChartBarHorizontalVisitorBinding((HorizontalBarChart) rootView, barChart);
  }
}
