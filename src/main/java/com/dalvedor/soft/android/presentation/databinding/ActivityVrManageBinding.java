/*
 * Binds the activity_vr_manage layout, rooted in a RelativeLayout, to eight child views. Among
 * them are a PtrClassicFrameLayout, a RecyclerView, and SearchView and TitleBar classes from the
 * com.dalvedor.module.sdk packages. inflate builds the tree and hands it to bind. bind resolves
 * the ids in order, then either returns the full binding or throws for the first id absent from
 * the tree.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCapture;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final ImageView ivVrManageConnection;

  @NonNull
  public final ImageView ivVrManageSetting;

  @NonNull
  public final PtrClassicFrameLayout ptrHouseList;

  @NonNull
  public final RecyclerView rvVrHouse;

  /**
   * The sdk module's SearchView, not android.widget.SearchView, as the import shows.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so the only instances are those bind builds after all eight lookups succeed.
   */
  private ActivityVrManageBinding(@NonNull RelativeLayout rootView, @NonNull Button btCapture,
      @NonNull RelativeLayout captureContainer, @NonNull ImageView ivVrManageConnection,
      @NonNull ImageView ivVrManageSetting, @NonNull PtrClassicFrameLayout ptrHouseList,
      @NonNull RecyclerView rvVrHouse, @NonNull SearchView searchView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btCapture = btCapture;
    this.captureContainer = captureContainer;
    this.ivVrManageConnection = ivVrManageConnection;
    this.ivVrManageSetting = ivVrManageSetting;
    this.ptrHouseList = ptrHouseList;
    this.rvVrHouse = rvVrHouse;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that parent
    // while still returning the root, which bind needs.
    View root = inflater.inflate(R.layout.activity_vr_manage, parent, false);
    // Only valid with a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids here are snake_case, so the error message shows names like bt_capture while
      // the fields use camelCase.
      id = R.id.bt_capture;
      Button btCapture = rootView.findViewById(id);
      if (btCapture == null) {
        break missingId;
      }

      id = R.id.capture_container;
      RelativeLayout captureContainer = rootView.findViewById(id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.iv_vr_manage_connection;
      ImageView ivVrManageConnection = rootView.findViewById(id);
      if (ivVrManageConnection == null) {
        break missingId;
      }

      id = R.id.iv_vr_manage_setting;
      ImageView ivVrManageSetting = rootView.findViewById(id);
      if (ivVrManageSetting == null) {
        break missingId;
      }

      id = R.id.ptr_house_list;
      PtrClassicFrameLayout ptrHouseList = rootView.findViewById(id);
      if (ptrHouseList == null) {
        break missingId;
      }

      id = R.id.rv_vr_house;
      // Example: if rv_vr_house and title_bar are both absent, the first five lookups pass, this
      // sixth breaks out, and only rv_vr_house is reported.
      RecyclerView rvVrHouse = rootView.findViewById(id);
      if (rvVrHouse == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout at the top of the layout; any other root class throws
      // ClassCastException here.
      return new ActivityVrManageBinding((RelativeLayout) rootView, btCapture, captureContainer,
          ivVrManageConnection, ivVrManageSetting, ptrHouseList, rvVrHouse, searchView, titleBar);
    }
    // getResourceName turns the failed id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
