/*
 * Binds the module_mine_fragment_datas_list layout, rooted at a RelativeLayout, to seven children
 * found by id. Two of them, left_top_layout and statistics_layout, are wrapped in their own
 * bindings, so callers reach their children through leftTopLayout and statisticsLayout. bind
 * checks ids in field order and, at the first one not found, throws a NullPointerException naming
 * it. inflate feeds a freshly inflated root into the same bind.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentDatasListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnterLandScape;

  /**
   * Nested binding built from the view under R.id.left_top_layout; statisticsLayout is formed the
   * same way from R.id.statistics_layout.
   */
  @NonNull
  public final ModuleMineLeftTopLayoutBinding leftTopLayout;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final RecyclerView rlScrollDate;

  @NonNull
  public final ModuleMineLayoutStatisticsBinding statisticsLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStaffDate;

  private ModuleMineFragmentDatasListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnterLandScape,
      @NonNull ModuleMineLeftTopLayoutBinding leftTopLayout, @NonNull LinearLayout llcontainer,
      @NonNull RecyclerView rlScrollDate,
      @NonNull ModuleMineLayoutStatisticsBinding statisticsLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvStaffDate) {
    this.rootView = rootView;
    this.ivEnterLandScape = ivEnterLandScape;
    this.leftTopLayout = leftTopLayout;
    this.llcontainer = llcontainer;
    this.rlScrollDate = rlScrollDate;
    this.statisticsLayout = statisticsLayout;
    this.tvDescription = tvDescription;
    this.tvStaffDate = tvStaffDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentDatasListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentDatasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; addView below does that when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_fragment_datas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentDatasListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivEnterLandScape;
      ImageView ivEnterLandScape = rootView.findViewById(id);
      if (ivEnterLandScape == null) {
        break missingId;
      }

      id = R.id.left_top_layout;
      // Null-checked as a plain View before the nested bind, so a missing view is reported as
      // left_top_layout by this method.
      View leftTopLayout = rootView.findViewById(id);
      if (leftTopLayout == null) {
        break missingId;
      }
      ModuleMineLeftTopLayoutBinding binding_leftTopLayout = ModuleMineLeftTopLayoutBinding.bind(leftTopLayout);

      id = R.id.llcontainer;
      LinearLayout llcontainer = rootView.findViewById(id);
      if (llcontainer == null) {
        break missingId;
      }

      id = R.id.rl_scroll_date;
      RecyclerView rlScrollDate = rootView.findViewById(id);
      if (rlScrollDate == null) {
        break missingId;
      }

      // Same order as left_top_layout: lookup, null check, then the nested bind.
      id = R.id.statistics_layout;
      View statisticsLayout = rootView.findViewById(id);
      if (statisticsLayout == null) {
        break missingId;
      }
      ModuleMineLayoutStatisticsBinding binding_statisticsLayout = ModuleMineLayoutStatisticsBinding.bind(statisticsLayout);

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStaffDate;
      TextView tvStaffDate = rootView.findViewById(id);
      if (tvStaffDate == null) {
        break missingId;
      }

      // Argument order must match the constructor; the RelativeLayout cast runs only after all
      // seven lookups succeed.
      return new ModuleMineFragmentDatasListBinding((RelativeLayout) rootView, ivEnterLandScape,
          binding_leftTopLayout, llcontainer, rlScrollDate, binding_statisticsLayout, tvDescription,
          tvStaffDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
