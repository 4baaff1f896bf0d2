/*
 * Gives typed access to the video management screen's pull-to-refresh frame, list, search box and
 * title bar. Both inflate overloads build the layout and pass its root to bind, which finds each
 * view by id and throws on the first one that is missing. A returned binding therefore has every
 * field set, and getRoot hands back the top RelativeLayout for the caller to display.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVideoManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrHouseList;

  @NonNull
  public final RecyclerView rvVideoHouse;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityVideoManageBinding(@NonNull RelativeLayout rootView,
      @NonNull PtrClassicFrameLayout ptrHouseList, @NonNull RecyclerView rvVideoHouse,
      @NonNull SearchView searchView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ptrHouseList = ptrHouseList;
    this.rvVideoHouse = rvVideoHouse;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is done by addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ptr_house_list;
      PtrClassicFrameLayout ptrHouseList = rootView.findViewById(id);
      if (ptrHouseList == null) {
        break missingId;
      }

      id = R.id.rv_video_house;
      RecyclerView rvVideoHouse = rootView.findViewById(id);
      if (rvVideoHouse == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so a root of another
      // type ends in ClassCastException, not a missing-view message.
      return new ActivityVideoManageBinding((RelativeLayout) rootView, ptrHouseList, rvVideoHouse,
          searchView, titleBar);
    }
    // id still holds the last id tried, e.g. R.id.search_view when that view was absent, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
