/*
 * Gives typed access to module_mine_activity_data_summary: a LinearLayout root with an
 * AllStatisticsView, a WholeTendencyView and a CustomScrollView from the module's
 * monthlystatics.view package. Creation runs through bind, which resolves the three IDs in that
 * order. The first absent ID stops the lookup and is reported in a NullPointerException.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.monthlystatics.view.AllStatisticsView;
import com.dalvedor.module.biz.mine.monthlystatics.view.CustomScrollView;
import com.dalvedor.module.biz.mine.monthlystatics.view.WholeTendencyView;

public final class ModuleMineActivityDataSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllStatisticsView allStaticView;

  @NonNull
  public final WholeTendencyView dataBusinessTendencyView;

  /**
   * findViewById searches rootView's whole subtree, so how these three views nest in the layout
   * does not change how bind finds them.
   */
  @NonNull
  public final CustomScrollView monthlyStatisticsScroll;

  private ModuleMineActivityDataSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AllStatisticsView allStaticView,
      @NonNull WholeTendencyView dataBusinessTendencyView,
      @NonNull CustomScrollView monthlyStatisticsScroll) {
    this.rootView = rootView;
    this.allStaticView = allStaticView;
    this.dataBusinessTendencyView = dataBusinessTendencyView;
    this.monthlyStatisticsScroll = monthlyStatisticsScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityDataSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityDataSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_activity_data_summary, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so callers
    // pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityDataSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search with an error.
    int id;
    missingId: {
      id = R.id.all_static_view;
      AllStatisticsView allStaticView = rootView.findViewById(id);
      if (allStaticView == null) {
        break missingId;
      }

      id = R.id.data_business_tendency_view;
      WholeTendencyView dataBusinessTendencyView = rootView.findViewById(id);
      if (dataBusinessTendencyView == null) {
        break missingId;
      }

      id = R.id.monthly_statistics_scroll;
      CustomScrollView monthlyStatisticsScroll = rootView.findViewById(id);
      if (monthlyStatisticsScroll == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, and the cast then requires a
      // LinearLayout root. For example, if monthly_statistics_scroll is absent, the first two
      // lookups succeed, the break leaves id at that ID, and no binding is created.
      return new ModuleMineActivityDataSummaryBinding((LinearLayout) rootView, allStaticView,
          dataBusinessTendencyView, monthlyStatisticsScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
