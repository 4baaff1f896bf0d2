/*
 * Wraps the item_chart_bar_visitor layout, whose root view is itself the bar chart, so there is
 * nothing to look up. Both inflate methods end in bind, which casts the root and stores it.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ItemChartBarVisitorBinding implements ViewBinding {
  @NonNull
  private final BarChart rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both constructor arguments.
   */
  @NonNull
  public final BarChart barChart;

  private ItemChartBarVisitorBinding(@NonNull BarChart rootView, @NonNull BarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public BarChart getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartBarVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartBarVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout parameters, then attaches by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chart_bar_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartBarVisitorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BarChart, for example a root inflated from
    // another layout.
    BarChart barChart = (BarChart) rootView;

    return new ItemChartBarVisitorBinding((BarChart) rootView, barChart);
  }
}
