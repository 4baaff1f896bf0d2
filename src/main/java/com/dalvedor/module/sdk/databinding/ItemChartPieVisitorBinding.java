/*
 * Binds the item_chart_pie_visitor layout: a LinearLayout root holding a pie chart and a
 * RecyclerView, found by ID. Each inflate method builds the view tree and hands it to bind. bind
 * checks that both children exist before it calls the private constructor, so every field of a
 * built binding is non-null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemChartPieVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvChart;

  private ItemChartPieVisitorBinding(@NonNull LinearLayout rootView, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.rvChart = rvChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartPieVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartPieVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_pie_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartPieVisitorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. For example, if pieChart is found but rvChart is not, id
    // equals R.id.rvChart and the exception names that resource.
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvChart;
      RecyclerView rvChart = rootView.findViewById(id);
      if (rvChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if both
      // children were found.
      return new ItemChartPieVisitorBinding((LinearLayout) rootView, pieChart, rvChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
