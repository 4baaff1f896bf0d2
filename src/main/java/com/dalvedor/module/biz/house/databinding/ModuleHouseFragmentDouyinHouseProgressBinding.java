/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. inflate loads the
 * layout and passes its root to bind. bind finds the list by id and reuses the root itself as the
 * refresh view, so rootView and srDouyinSwipeRefresh are one object. The instance is built only
 * after that, so both public fields are non-null.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseFragmentDouyinHouseProgressBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvHouseDouyinVideo;

  /**
   * The same object as rootView and getRoot(). Any refreshing state set through this field is set
   * on the root.
   */
  @NonNull
  public final SwipeRefreshLayout srDouyinSwipeRefresh;

  private ModuleHouseFragmentDouyinHouseProgressBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvHouseDouyinVideo,
      @NonNull SwipeRefreshLayout srDouyinSwipeRefresh) {
    this.rootView = rootView;
    this.rvHouseDouyinVideo = rvHouseDouyinVideo;
    this.srDouyinSwipeRefresh = srDouyinSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseFragmentDouyinHouseProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseFragmentDouyinHouseProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.module_house_fragment_douyin_house_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseFragmentDouyinHouseProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rv_house_douyin_video;
      RecyclerView rvHouseDouyinVideo = rootView.findViewById(id);
      if (rvHouseDouyinVideo == null) {
        break missingId;
      }

      // No id lookup is done for the refresh view. A root of any other class throws
      // ClassCastException here, after the list lookup has passed.
      SwipeRefreshLayout srDouyinSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new ModuleHouseFragmentDouyinHouseProgressBinding((SwipeRefreshLayout) rootView,
          rvHouseDouyinVideo, srDouyinSwipeRefresh);
    }
    // rv_house_douyin_video is the only id this method looks up, so it is the only name this error
    // can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
