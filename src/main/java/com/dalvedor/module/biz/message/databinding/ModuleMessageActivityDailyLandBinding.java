/*
 * Binds a layout with a LinearLayout root, two image views, two RecyclerViews and one text view to
 * typed fields. Either inflate overload builds the tree, and bind then checks the five child ids
 * one after another. The first id that findViewById cannot resolve ends the search, and that id's
 * resource name goes into the thrown NullPointerException. Otherwise the caller gets an instance
 * whose references are fixed for its lifetime.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageActivityDailyLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final ImageView ivDailyArrowLand;

  @NonNull
  public final RecyclerView rlScrollDateLand;

  @NonNull
  public final RecyclerView rvMonthButtonLand;

  @NonNull
  public final TextView tvDailyReportTimeLand;

  /**
   * Stores the references bind has already checked; no argument is tested again here.
   */
  private ModuleMessageActivityDailyLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackLand, @NonNull ImageView ivDailyArrowLand,
      @NonNull RecyclerView rlScrollDateLand, @NonNull RecyclerView rvMonthButtonLand,
      @NonNull TextView tvDailyReportTimeLand) {
    this.rootView = rootView;
    this.ivBackLand = ivBackLand;
    this.ivDailyArrowLand = ivDailyArrowLand;
    this.rlScrollDateLand = rlScrollDateLand;
    this.rvMonthButtonLand = rvMonthButtonLand;
    this.tvDailyReportTimeLand = tvDailyReportTimeLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityDailyLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityDailyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing to attach lets the root take layout params suited to that
    // parent, and keeps the return value the inflated root itself.
    View root = inflater.inflate(R.layout.module_message_activity_daily_land, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityDailyLandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // findViewById searches the root and its descendants, so a child nested at any depth satisfies
    // the check. An id bound to a view of another type makes the assignment throw
    // ClassCastException instead.
    missingId: {
      id = R.id.iv_back_land;
      ImageView ivBackLand = rootView.findViewById(id);
      if (ivBackLand == null) {
        break missingId;
      }

      id = R.id.ivDailyArrowLand;
      ImageView ivDailyArrowLand = rootView.findViewById(id);
      if (ivDailyArrowLand == null) {
        break missingId;
      }

      id = R.id.rl_scroll_date_land;
      RecyclerView rlScrollDateLand = rootView.findViewById(id);
      if (rlScrollDateLand == null) {
        break missingId;
      }

      id = R.id.rv_month_button_land;
      RecyclerView rvMonthButtonLand = rootView.findViewById(id);
      if (rvMonthButtonLand == null) {
        break missingId;
      }

      id = R.id.tvDailyReportTimeLand;
      TextView tvDailyReportTimeLand = rootView.findViewById(id);
      if (tvDailyReportTimeLand == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the type getRoot returns.
      return new ModuleMessageActivityDailyLandBinding((LinearLayout) rootView, ivBackLand,
          ivDailyArrowLand, rlScrollDateLand, rvMonthButtonLand, tvDailyReportTimeLand);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
