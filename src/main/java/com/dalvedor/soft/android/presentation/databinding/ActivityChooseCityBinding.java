/*
 * Gives typed, final references to the ten child views of the activity_choose_city layout. These
 * include a RecyclerView, a ListView, a SearchView, a SideBar, a TitleBar and several containers.
 * Both inflate methods end in bind, which looks up each id in a fixed order. bind returns a
 * binding only if every view exists and otherwise throws a NullPointerException with the first
 * missing id's resource name. Fields are set once by the private constructor, so a binding never
 * changes which views it points to.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.SideBar;
import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityChooseCityBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout ivNullResult;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ListView lvResultList;

  @NonNull
  public final RelativeLayout rlCitylistContainer;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final RecyclerView rvCitylist;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFirstLetter;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivNullResult, @NonNull LinearLayout linearLayout5,
      @NonNull ListView lvResultList, @NonNull RelativeLayout rlCitylistContainer,
      @NonNull RelativeLayout rlSearchResult, @NonNull RecyclerView rvCitylist,
      @NonNull SearchView searchView, @NonNull SideBar sidebar, @NonNull TitleBar titleBar,
      @NonNull TextView tvFirstLetter) {
    this.rootView = rootView;
    this.ivNullResult = ivNullResult;
    this.linearLayout5 = linearLayout5;
    this.lvResultList = lvResultList;
    this.rlCitylistContainer = rlCitylistContainer;
    this.rlSearchResult = rlSearchResult;
    this.rvCitylist = rvCitylist;
    this.searchView = searchView;
    this.sidebar = sidebar;
    this.titleBar = titleBar;
    this.tvFirstLetter = tvFirstLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new tree stands alone until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater; when attachToParent is true,
    // parent must be non-null, because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any tree that holds all ten ids, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_null_result;
      LinearLayout ivNullResult = rootView.findViewById(id);
      if (ivNullResult == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.lv_result_list;
      ListView lvResultList = rootView.findViewById(id);
      if (lvResultList == null) {
        break missingId;
      }

      id = R.id.rl_citylist_container;
      RelativeLayout rlCitylistContainer = rootView.findViewById(id);
      if (rlCitylistContainer == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = rootView.findViewById(id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_citylist;
      RecyclerView rvCitylist = rootView.findViewById(id);
      if (rvCitylist == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The SearchView type here is the one imported from the module's sdk ui package; the generic
      // findViewById casts to it, so a view of another class under this id throws a
      // ClassCastException.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      // Unlike the rest, this id comes from a different R class, but it is still searched for
      // under rootView.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_first_letter;
      TextView tvFirstLetter = rootView.findViewById(id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      // Built only when none of the ten lookups returned null; the cast of rootView happens last.
      return new ActivityChooseCityBinding((LinearLayout) rootView, ivNullResult, linearLayout5,
          lvResultList, rlCitylistContainer, rlSearchResult, rvCitylist, searchView, sidebar,
          titleBar, tvFirstLetter);
    }
    // id is still the one whose lookup returned null, because each assignment is checked before
    // the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
