/*
 * Gives typed access to the search bar, tab strip and pager of the favorites list screen layout,
 * all held under a LinearLayout root. The inflate overloads create the layout and delegate to
 * bind. bind can also wrap a root inflated elsewhere. All three children are required: bind
 * returns only when each is found and otherwise throws a NullPointerException naming the first one
 * that is absent.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar;

public final class ModuleDemandFragmentDemandFavoriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager demandCollectViewPage;

  @NonNull
  public final TitleSearchBar demandListOuterSearchBar;

  @NonNull
  public final TabLayout tlTabDemandCollect;

  private ModuleDemandFragmentDemandFavoriteListBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager demandCollectViewPage,
      @NonNull TitleSearchBar demandListOuterSearchBar,
      @NonNull TabLayout tlTabDemandCollect) {
    this.rootView = rootView;
    this.demandCollectViewPage = demandCollectViewPage;
    this.demandListOuterSearchBar = demandListOuterSearchBar;
    this.tlTabDemandCollect = tlTabDemandCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandFragmentDemandFavoriteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandFragmentDemandFavoriteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind. A requested
    // attach is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_fragment_demand_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandFragmentDemandFavoriteListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order: pager, search bar, then tabs. id tracks the current one, so
    // after a break it names the first missing child.
    missingId: {
      id = R.id.demandCollectViewPage;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException, not the missing-view exception.
      NoScrollViewPager demandCollectViewPage = rootView.findViewById(id);
      if (demandCollectViewPage == null) {
        break missingId;
      }

      id = R.id.demand_list_outer_search_bar;
      TitleSearchBar demandListOuterSearchBar = rootView.findViewById(id);
      if (demandListOuterSearchBar == null) {
        break missingId;
      }

      id = R.id.tl_tab_demand_collect;
      TabLayout tlTabDemandCollect = rootView.findViewById(id);
      if (tlTabDemandCollect == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-LinearLayout root with all
      // children present therefore fails here.
      return new ModuleDemandFragmentDemandFavoriteListBinding((LinearLayout) rootView,
          demandCollectViewPage, demandListOuterSearchBar, tlTabDemandCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
