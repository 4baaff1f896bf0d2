/*
 * Binds the main frame layout: a ConstraintLayout holding a bottom navigation bar, a floating
 * action bar, a pager, a warning container with its text, and a status bar view. The inflate
 * methods build that tree from the layout resource and pass its root to bind. bind finds all six
 * children in order and builds the binding only when every one exists; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.widget.BottomNavigationBar;
import com.dalvedor.soft.android.presentation.widget.FloatingActionBar;

/**
 * 主框架界面布局绑定。
 */
public final class ActivityMainFrameBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the root without a cast; bind fails if the
   * layout root is any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 底部导航栏。
   */
  @NonNull
  public final BottomNavigationBar mainBottomNavigationBar;

  /**
   * 浮动操作栏。
   */
  @NonNull
  public final FloatingActionBar mainFloatingActionBar;

  /**
   * 主页面 ViewPager。
   */
  @NonNull
  public final NoScrollViewPager mainViewpager;

  /**
   * 无添加房源权限提示的容器。
   */
  @NonNull
  public final FrameLayout tvNoAddHousePermissionWarningContainer;

  /**
   * 无权限提示文案。
   */
  @NonNull
  public final TextView tvNoPermission;

  /**
   * 状态栏占位视图。
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Only bind calls this, passing six views it has checked are non-null.
   */
  private ActivityMainFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationBar mainBottomNavigationBar,
      @NonNull FloatingActionBar mainFloatingActionBar, @NonNull NoScrollViewPager mainViewpager,
      @NonNull FrameLayout tvNoAddHousePermissionWarningContainer, @NonNull TextView tvNoPermission,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.mainBottomNavigationBar = mainBottomNavigationBar;
    this.mainFloatingActionBar = mainFloatingActionBar;
    this.mainViewpager = mainViewpager;
    this.tvNoAddHousePermissionWarningContainer = tvNoAddHousePermissionWarningContainer;
    this.tvNoPermission = tvNoPermission;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 使用默认方式创建绑定对象。
   *
   * @param inflater 布局填充器
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityMainFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * 创建绑定对象，并根据 attachToParent 决定是否直接挂到父容器。
   *
   * @param inflater 布局填充器
   * @param parent 父容器
   * @param attachToParent 是否直接挂到父容器
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityMainFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters for the root; attachToRoot is
    // false, so the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_main_frame, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将布局树中的控件绑定为 Activity 可直接使用的字段。
   *
   * @param rootView 布局根节点
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityMainFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw after this block, with id still set to the
    // view being sought.
    missingId: {
      id = R.id.main_bottom_navigation_bar;
      // The lookup searches the whole tree under the root; a match of another class fails the
      // assignment with ClassCastException rather than breaking.
      BottomNavigationBar mainBottomNavigationBar = rootView.findViewById(id);
      if (mainBottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.main_floating_action_bar;
      FloatingActionBar mainFloatingActionBar = rootView.findViewById(id);
      if (mainFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      NoScrollViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.tv_no_add_house_permission_warning_container;
      // Declared as FrameLayout, so whatever has this id in the layout must be a FrameLayout or a
      // subclass of it.
      FrameLayout tvNoAddHousePermissionWarningContainer = rootView
          .findViewById(id);
      if (tvNoAddHousePermissionWarningContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = rootView.findViewById(id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivityMainFrameBinding((ConstraintLayout) rootView, mainBottomNavigationBar,
          mainFloatingActionBar, mainViewpager, tvNoAddHousePermissionWarningContainer,
          tvNoPermission, viewStatusBar);
    }
    // For example, if only view_status_bar is absent, the first five lookups succeed and the
    // message names view_status_bar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
