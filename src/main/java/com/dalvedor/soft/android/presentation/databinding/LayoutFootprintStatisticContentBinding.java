/*
 * Binds a statistics content layout: three ProgressBars and three TextViews named for outsign,
 * survey and visit, plus a RecyclerView, under a LinearLayout root. Callers reach it through
 * inflate or bind. bind resolves all seven children in the order written and returns a holder only
 * if every one exists, so a layout edit that drops or renames any of these IDs makes every call
 * fail at runtime.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutFootprintStatisticContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar outsignProgressBar;

  @NonNull
  public final RecyclerView rvFootprintStatistic;

  @NonNull
  public final ProgressBar surveyProgressBar;

  @NonNull
  public final TextView tvOutsign;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvVisit;

  @NonNull
  public final ProgressBar visitProgressBar;

  private LayoutFootprintStatisticContentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar outsignProgressBar, @NonNull RecyclerView rvFootprintStatistic,
      @NonNull ProgressBar surveyProgressBar, @NonNull TextView tvOutsign,
      @NonNull TextView tvSurvey, @NonNull TextView tvVisit, @NonNull ProgressBar visitProgressBar) {
    this.rootView = rootView;
    this.outsignProgressBar = outsignProgressBar;
    this.rvFootprintStatistic = rvFootprintStatistic;
    this.surveyProgressBar = surveyProgressBar;
    this.tvOutsign = tvOutsign;
    this.tvSurvey = tvSurvey;
    this.tvVisit = tvVisit;
    this.visitProgressBar = visitProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootprintStatisticContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootprintStatisticContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the LinearLayout take layout params
    // from the parent without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_footprint_statistic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootprintStatisticContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it identifies the failing view; the
    // checks run in the order written, so only the first missing ID is reported even if several
    // are absent.
    missingId: {
      id = R.id.outsign_progressBar;
      ProgressBar outsignProgressBar = rootView.findViewById(id);
      if (outsignProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_footprint_statistic;
      RecyclerView rvFootprintStatistic = rootView.findViewById(id);
      if (rvFootprintStatistic == null) {
        break missingId;
      }

      id = R.id.survey_progressBar;
      ProgressBar surveyProgressBar = rootView.findViewById(id);
      if (surveyProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_outsign;
      TextView tvOutsign = rootView.findViewById(id);
      if (tvOutsign == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextView tvSurvey = rootView.findViewById(id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextView tvVisit = rootView.findViewById(id);
      if (tvVisit == null) {
        break missingId;
      }

      id = R.id.visit_progressBar;
      ProgressBar visitProgressBar = rootView.findViewById(id);
      if (visitProgressBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the LinearLayout cast throws
      // ClassCastException if bind received a root of another type.
      return new LayoutFootprintStatisticContentBinding((LinearLayout) rootView,
          outsignProgressBar, rvFootprintStatistic, surveyProgressBar, tvOutsign, tvSurvey, tvVisit,
          visitProgressBar);
    }
    // The resulting NullPointerException carries the prefix Missing required view with ID:
    // followed by the full resource name, ending in id/tv_visit if only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
