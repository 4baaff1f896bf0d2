/*
 * Binds module_message_activity_announcement to its three child views, a SimpleTabLayout, a
 * TitleBar and a ViewPager, under a ConstraintLayout root. The short inflate delegates to the long
 * one with no parent. The long one inflates, adds the root to the parent only on request, and then
 * calls bind, which also works on a view inflated elsewhere.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleTabLayout mTabLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ViewPager mViewPager;

  private ModuleMessageActivityAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleTabLayout mTabLayout, @NonNull TitleBar mTitleBar,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mTitleBar = mTitleBar;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here prevents attachment by the inflater itself, so the addView below is the
    // only place the root joins a parent.
    View root = inflater.inflate(R.layout.module_message_activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // The checks run tab layout, then title bar, then view pager, and the first null ends the
      // search.
      id = R.id.mTabLayout;
      SimpleTabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, and any other root
      // type throws ClassCastException.
      return new ModuleMessageActivityAnnouncementBinding((ConstraintLayout) rootView, mTabLayout,
          mTitleBar, mViewPager);
    }
    // getResourceName turns the failed id back into its full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
