/*
 * Binds the module_mine_layout_statistics layout: a LinearLayout root holding two RecyclerViews.
 * The inflate overloads build the view tree and pass it to bind. bind finds both lists, or reports
 * the first one missing, before calling the private constructor.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineLayoutStatisticsBinding implements ViewBinding {
  /**
   * The root as a LinearLayout, returned by getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlBusinessNameStatic;

  @NonNull
  public final RecyclerView rlDailyReportStatic;

  private ModuleMineLayoutStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlBusinessNameStatic, @NonNull RecyclerView rlDailyReportStatic) {
    this.rootView = rootView;
    this.rlBusinessNameStatic = rlBusinessNameStatic;
    this.rlDailyReportStatic = rlDailyReportStatic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineLayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach: the view is returned
    // detached and has no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineLayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams. Leaving attach false makes the inflater return the
    // LinearLayout itself, which bind needs for the cast below.
    View root = inflater.inflate(R.layout.module_mine_layout_statistics, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineLayoutStatisticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.rl_business_name_static;
      RecyclerView rlBusinessNameStatic = rootView.findViewById(id);
      if (rlBusinessNameStatic == null) {
        break missingId;
      }

      id = R.id.rl_daily_report_static;
      RecyclerView rlDailyReportStatic = rootView.findViewById(id);
      if (rlDailyReportStatic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ModuleMineLayoutStatisticsBinding((LinearLayout) rootView, rlBusinessNameStatic,
          rlDailyReportStatic);
    }
    // For example, if only rl_daily_report_static is missing, the first lookup succeeds, the
    // second breaks, and the message ends with a name of the form
    // <package>:id/rl_daily_report_static.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
