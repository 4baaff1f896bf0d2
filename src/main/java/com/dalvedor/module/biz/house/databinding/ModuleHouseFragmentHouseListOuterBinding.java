/*
 * Binds the module_house_fragment_house_list_outer layout, whose root is a PullDownLayout, to an
 * app bar, a search title bar, a tab layout and a view pager. inflate loads the layout and passes
 * the root to bind. bind finds the four children by id and also stores the root a second time as
 * pullDownLayout. Building happens only after every lookup succeeds, so all fields are non-null.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.list.main.PullDownLayout;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ModuleHouseFragmentHouseListOuterBinding implements ViewBinding {
  @NonNull
  private final PullDownLayout rootView;

  @NonNull
  public final AppBarLayout alHouseListAppBar;

  @NonNull
  public final TitleSearchBar houseListOuterSearchBar;

  /**
   * The same object as rootView and getRoot(), reached by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final PullDownLayout pullDownLayout;

  @NonNull
  public final TabLayout tlTabHouseListOuter;

  @NonNull
  public final NoScrollViewPager vpHouseListOuter;

  private ModuleHouseFragmentHouseListOuterBinding(@NonNull PullDownLayout rootView,
      @NonNull AppBarLayout alHouseListAppBar, @NonNull TitleSearchBar houseListOuterSearchBar,
      @NonNull PullDownLayout pullDownLayout, @NonNull TabLayout tlTabHouseListOuter,
      @NonNull NoScrollViewPager vpHouseListOuter) {
    this.rootView = rootView;
    this.alHouseListAppBar = alHouseListAppBar;
    this.houseListOuterSearchBar = houseListOuterSearchBar;
    this.pullDownLayout = pullDownLayout;
    this.tlTabHouseListOuter = tlTabHouseListOuter;
    this.vpHouseListOuter = vpHouseListOuter;
  }

  @Override
  @NonNull
  public PullDownLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseFragmentHouseListOuterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated with no parent carries no layout params from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseFragmentHouseListOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView, never by the inflater. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.module_house_fragment_house_list_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseFragmentHouseListOuterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.al_house_list_app_bar;
      AppBarLayout alHouseListAppBar = rootView.findViewById(id);
      if (alHouseListAppBar == null) {
        break missingId;
      }

      id = R.id.house_list_outer_search_bar;
      TitleSearchBar houseListOuterSearchBar = rootView.findViewById(id);
      if (houseListOuterSearchBar == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a PullDownLayout throws ClassCastException
      // only after the app bar and search bar were found, and before the tab and pager checks run.
      PullDownLayout pullDownLayout = (PullDownLayout) rootView;

      id = R.id.tl_tab_house_list_outer;
      // A view found under this id but of another class throws ClassCastException here instead of
      // reaching the missing-view error.
      TabLayout tlTabHouseListOuter = rootView.findViewById(id);
      if (tlTabHouseListOuter == null) {
        break missingId;
      }

      id = R.id.vp_house_list_outer;
      NoScrollViewPager vpHouseListOuter = rootView.findViewById(id);
      if (vpHouseListOuter == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail once the cast to pullDownLayout above has
      // passed.
      return new ModuleHouseFragmentHouseListOuterBinding((PullDownLayout) rootView,
          alHouseListAppBar, houseListOuterSearchBar, pullDownLayout, tlTabHouseListOuter,
          vpHouseListOuter);
    }
    // Names the first absent id in lookup order: al_house_list_app_bar,
    // house_list_outer_search_bar, tl_tab_house_list_outer, vp_house_list_outer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
