/*
 * Holds direct references to the title bar and non-scrolling view pager of the
 * activity_demand_distribution layout, whose root must be a LinearLayout. Callers use inflate to
 * build the view tree and bind it in one step, or bind on a view they already inflated; getRoot
 * then returns that root to set as content.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * 需求分派
 */
public final class ActivityDemandDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar demandDistributionTitleBar;

  @NonNull
  public final NoScrollViewPager vpDemandDistribution;

  private ActivityDemandDistributionBinding(@NonNull LinearLayout rootView, @NonNull TitleBar demandDistributionTitleBar,
      @NonNull NoScrollViewPager vpDemandDistribution) {
    this.rootView = rootView;
    this.demandDistributionTitleBar = demandDistributionTitleBar;
    this.vpDemandDistribution = vpDemandDistribution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root pick up layout params from it while attaching is done
    // separately below; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_demand_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandDistributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so leaving this block reports the first view that was
    // absent; on success the cast throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.demand_distribution_title_bar;
      TitleBar demandDistributionTitleBar = rootView.findViewById(id);
      if (demandDistributionTitleBar == null) {
        break missingId;
      }

      id = R.id.vp_demand_distribution;
      NoScrollViewPager vpDemandDistribution = rootView.findViewById(id);
      if (vpDemandDistribution == null) {
        break missingId;
      }

      return new ActivityDemandDistributionBinding((LinearLayout) rootView,
          demandDistributionTitleBar, vpDemandDistribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
