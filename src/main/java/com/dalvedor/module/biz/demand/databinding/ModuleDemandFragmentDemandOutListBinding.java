/*
 * Gives typed access to the app bar, title search bar, tab strip and pager of the outer demand
 * list screen layout. Inflation goes through the inflate overloads, which pass the new root to
 * bind. bind also accepts a root inflated by other means. bind looks up the four required children
 * in turn and builds the instance only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing child's resource.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ModuleDemandFragmentDemandOutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout alDemandListAppBar;

  @NonNull
  public final TitleSearchBar demandListOuterBar;

  @NonNull
  public final TabLayout tlTabDemandListOuter;

  @NonNull
  public final NoScrollViewPager vpDemandListOuter;

  private ModuleDemandFragmentDemandOutListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout alDemandListAppBar, @NonNull TitleSearchBar demandListOuterBar,
      @NonNull TabLayout tlTabDemandListOuter, @NonNull NoScrollViewPager vpDemandListOuter) {
    this.rootView = rootView;
    this.alDemandListAppBar = alDemandListAppBar;
    this.demandListOuterBar = demandListOuterBar;
    this.tlTabDemandListOuter = tlTabDemandListOuter;
    this.vpDemandListOuter = vpDemandListOuter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandFragmentDemandOutListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandFragmentDemandOutListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the screen's own root. The caller's attach
    // request is handled by addView below, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_demand_fragment_demand_out_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandFragmentDemandOutListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the failed lookup. For example, if the app bar and search bar are
    // found but tl_tab_demand_list_outer is not, the message names that tab id.
    missingId: {
      id = R.id.al_demand_list_app_bar;
      // The typed assignment casts the result, so a view that is not an AppBarLayout under this id
      // throws ClassCastException.
      AppBarLayout alDemandListAppBar = rootView.findViewById(id);
      if (alDemandListAppBar == null) {
        break missingId;
      }

      id = R.id.demand_list_outer_bar;
      TitleSearchBar demandListOuterBar = rootView.findViewById(id);
      if (demandListOuterBar == null) {
        break missingId;
      }

      id = R.id.tl_tab_demand_list_outer;
      TabLayout tlTabDemandListOuter = rootView.findViewById(id);
      if (tlTabDemandListOuter == null) {
        break missingId;
      }

      id = R.id.vp_demand_list_outer;
      NoScrollViewPager vpDemandListOuter = rootView.findViewById(id);
      if (vpDemandListOuter == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed. A root of another class throws
      // ClassCastException here instead of returning.
      return new ModuleDemandFragmentDemandOutListBinding((LinearLayout) rootView,
          alDemandListAppBar, demandListOuterBar, tlTabDemandListOuter, vpDemandListOuter);
    }
    // This is reached only by a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
