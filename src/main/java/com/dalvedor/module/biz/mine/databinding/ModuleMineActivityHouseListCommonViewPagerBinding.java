/*
 * Gives typed access to the views of the module_mine_activity_house_list_common_view_pager layout.
 * Both inflate overloads build the tree from that layout and pass its root to bind. bind looks up
 * nine child views by id and calls the private constructor only once all of them are found, so
 * every field of an instance is set. A missing child ends in an exception naming it. The root must
 * be a LinearLayout, and getRoot returns it.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;

public final class ModuleMineActivityHouseListCommonViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so no widget-specific methods are offered for it; collectHouseListBar is
   * the same.
   */
  @NonNull
  public final View collectDemandListBar;

  @NonNull
  public final View collectHouseListBar;

  @NonNull
  public final ImageView ivCollectSearchBack;

  @NonNull
  public final LinearLayout llFavoriteContainer;

  @NonNull
  public final RelativeLayout rlCollectDemand;

  @NonNull
  public final RelativeLayout rlCollectHouse;

  @NonNull
  public final TextView tvCollectDemandList;

  @NonNull
  public final TextView tvCollectHouseList;

  @NonNull
  public final NoScrollViewPager vpHouseListCommonViewPager;

  private ModuleMineActivityHouseListCommonViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull View collectDemandListBar, @NonNull View collectHouseListBar,
      @NonNull ImageView ivCollectSearchBack, @NonNull LinearLayout llFavoriteContainer,
      @NonNull RelativeLayout rlCollectDemand, @NonNull RelativeLayout rlCollectHouse,
      @NonNull TextView tvCollectDemandList, @NonNull TextView tvCollectHouseList,
      @NonNull NoScrollViewPager vpHouseListCommonViewPager) {
    this.rootView = rootView;
    this.collectDemandListBar = collectDemandListBar;
    this.collectHouseListBar = collectHouseListBar;
    this.ivCollectSearchBack = ivCollectSearchBack;
    this.llFavoriteContainer = llFavoriteContainer;
    this.rlCollectDemand = rlCollectDemand;
    this.rlCollectHouse = rlCollectHouse;
    this.tvCollectDemandList = tvCollectDemandList;
    this.tvCollectHouseList = tvCollectHouseList;
    this.vpHouseListCommonViewPager = vpHouseListCommonViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is not
   * attached; the caller places getRoot itself.
   */
  @NonNull
  public static ModuleMineActivityHouseListCommonViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityHouseListCommonViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout parameters. Attaching is always false here
    // and is done below instead, so the inflater returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.module_mine_activity_house_list_common_view_pager, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityHouseListCommonViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when one returns null and breaks out of this
    // block, id still names that view. With collect_house_list_bar absent, the first check passes
    // and the second breaks. The message then reports collect_house_list_bar, and later views are
    // never searched.
    missingId: {
      id = R.id.collect_demand_list_bar;
      View collectDemandListBar = rootView.findViewById(id);
      if (collectDemandListBar == null) {
        break missingId;
      }

      id = R.id.collect_house_list_bar;
      View collectHouseListBar = rootView.findViewById(id);
      if (collectHouseListBar == null) {
        break missingId;
      }

      id = R.id.iv_collect_search_back;
      // The result is cast to ImageView on assignment, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-id path.
      ImageView ivCollectSearchBack = rootView.findViewById(id);
      if (ivCollectSearchBack == null) {
        break missingId;
      }

      id = R.id.llFavoriteContainer;
      LinearLayout llFavoriteContainer = rootView.findViewById(id);
      if (llFavoriteContainer == null) {
        break missingId;
      }

      id = R.id.rlCollectDemand;
      RelativeLayout rlCollectDemand = rootView.findViewById(id);
      if (rlCollectDemand == null) {
        break missingId;
      }

      id = R.id.rlCollectHouse;
      RelativeLayout rlCollectHouse = rootView.findViewById(id);
      if (rlCollectHouse == null) {
        break missingId;
      }

      id = R.id.tv_collect_demand_list;
      TextView tvCollectDemandList = rootView.findViewById(id);
      if (tvCollectDemandList == null) {
        break missingId;
      }

      id = R.id.tv_collect_house_list;
      TextView tvCollectHouseList = rootView.findViewById(id);
      if (tvCollectHouseList == null) {
        break missingId;
      }

      id = R.id.vp_house_list_common_view_pager;
      NoScrollViewPager vpHouseListCommonViewPager = rootView.findViewById(id);
      if (vpHouseListCommonViewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new ModuleMineActivityHouseListCommonViewPagerBinding((LinearLayout) rootView,
          collectDemandListBar, collectHouseListBar, ivCollectSearchBack, llFavoriteContainer,
          rlCollectDemand, rlCollectHouse, tvCollectDemandList, tvCollectHouseList,
          vpHouseListCommonViewPager);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
