/*
 * Holds direct references to the five text views of the module_demand_item_filter_tracking layout,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up every child by id once, so callers read the public fields instead of
 * calling findViewById repeatedly. bind can also be called on a view that has already been
 * inflated. A missing child makes bind throw before any instance exists, so every field of a built
 * object is non-null.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemFilterTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvMinTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  private ModuleDemandItemFilterTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMaxTime, @NonNull TextView tvMinTime, @NonNull TextView tvMonth,
      @NonNull TextView tvToday, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvMaxTime = tvMaxTime;
    this.tvMinTime = tvMinTime;
    this.tvMonth = tvMonth;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemFilterTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemFilterTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params for the root
    // without adding it; the addView below attaches it only when asked, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.module_demand_item_filter_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemFilterTrackingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one,
    // tv_max_time before tv_min_time and so on.
    missingId: {
      id = R.id.tv_max_time;
      TextView tvMaxTime = rootView.findViewById(id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_min_time;
      TextView tvMinTime = rootView.findViewById(id);
      if (tvMinTime == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ModuleDemandItemFilterTrackingBinding((LinearLayout) rootView, tvMaxTime, tvMinTime,
          tvMonth, tvToday, tvWeek);
    }
    // getResourceName turns the int id into its full package:type/entry name, ending in id/tvWeek
    // for example, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
