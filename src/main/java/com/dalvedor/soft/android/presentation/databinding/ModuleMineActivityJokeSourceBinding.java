/*
 * Gives typed access to the joke source screen: a LinearLayout root with a clear-keyword icon, a
 * MotionLayout tab area, a search bar container, a plain-View source-list bar, a RelativeLayout
 * title bar, TextViews for add, keyword, search tip and the company and system source lists, and a
 * ViewPager2. The inflate overloads converge on the three-argument form, which inflates the layout
 * detached, adds it to parent only on request, and passes the root to bind. bind resolves the
 * eleven children in a fixed order and throws at the first absent one, so a successful binding
 * guarantees every field is non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineActivityJokeSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearKeyword;

  @NonNull
  public final MotionLayout mlTab;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final View systemSourceListBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCompanySourceList;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final TextView tvSystemSourceList;

  @NonNull
  public final ViewPager2 vpJokeListCommonViewPager;

  /**
   * The constructor is private, so a binding exists only after bind has found all eleven children.
   */
  private ModuleMineActivityJokeSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClearKeyword, @NonNull MotionLayout mlTab,
      @NonNull FrameLayout searchBarContainer, @NonNull View systemSourceListBar,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvAdd,
      @NonNull TextView tvCompanySourceList, @NonNull TextView tvKeyword,
      @NonNull TextView tvSearchTip, @NonNull TextView tvSystemSourceList,
      @NonNull ViewPager2 vpJokeListCommonViewPager) {
    this.rootView = rootView;
    this.ivClearKeyword = ivClearKeyword;
    this.mlTab = mlTab;
    this.searchBarContainer = searchBarContainer;
    this.systemSourceListBar = systemSourceListBar;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvCompanySourceList = tvCompanySourceList;
    this.tvKeyword = tvKeyword;
    this.tvSearchTip = tvSearchTip;
    this.tvSystemSourceList = tvSystemSourceList;
    this.vpJokeListCommonViewPager = vpJokeListCommonViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityJokeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityJokeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout itself and not parent, which
    // bind requires; parent only contributes layout params.
    View root = inflater.inflate(R.layout.module_mine_activity_joke_source, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityJokeSourceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each step sets id and then searches, so a break reports exactly the step that failed. For
    // example, if searchBarContainer, the third lookup, is absent, the lookups after it are never
    // run and the message names search_bar_container.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.ivClearKeyword;
      ImageView ivClearKeyword = rootView.findViewById(id);
      if (ivClearKeyword == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mlTab;
      MotionLayout mlTab = rootView.findViewById(id);
      if (mlTab == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.search_bar_container;
      FrameLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.system_source_list_bar;
      // Because this is typed as plain View, any view class with this ID is accepted; only the
      // view's absence fails.
      View systemSourceListBar = rootView.findViewById(id);
      if (systemSourceListBar == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      // The view with this ID must be a RelativeLayout or a subclass of it; any other class throws
      // ClassCastException at this assignment rather than the missing-view exception.
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_company_source_list;
      TextView tvCompanySourceList = rootView.findViewById(id);
      if (tvCompanySourceList == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvKeyword;
      TextView tvKeyword = rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSearchTip;
      TextView tvSearchTip = rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_system_source_list;
      TextView tvSystemSourceList = rootView.findViewById(id);
      if (tvSystemSourceList == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.vp_joke_list_common_view_pager;
      // This is the last lookup, so getting past it means all eleven children were found.
      ViewPager2 vpJokeListCommonViewPager = rootView.findViewById(id);
      if (vpJokeListCommonViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every child was found, so a root of the
      // wrong type fails here.
      return new ModuleMineActivityJokeSourceBinding((LinearLayout) rootView, ivClearKeyword, mlTab,
          searchBarContainer, systemSourceListBar, titleBar, tvAdd, tvCompanySourceList, tvKeyword,
          tvSearchTip, tvSystemSourceList, vpJokeListCommonViewPager);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
