/*
 * Binds the prepay screen layout, which holds a title bar, a TabLayout and a ViewPager. inflate
 * reads R.layout.module_mine_activity_prepay. bind finds the three children by id and casts the
 * root to ConstraintLayout. If any lookup fails, it throws with the missing id's name.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityPrepayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TabLayout is imported from com.dalvedor.android.ui.widget.tab; the layout element for this id
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * This class sets no adapter on the ViewPager and does not connect it to mTabLayout.
   */
  @NonNull
  public final ViewPager mViewPager;

  private ModuleMineActivityPrepayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout mTabLayout, @NonNull TitleBar mTitleBar, @NonNull ViewPager mViewPager) {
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
  public static ModuleMineActivityPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows when requested.
    View root = inflater.inflate(R.layout.module_mine_activity_prepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityPrepayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order TabLayout, title bar, ViewPager, and the first one missing is the
    // one named in the exception.
    missingId: {
      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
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

      return new ModuleMineActivityPrepayBinding((ConstraintLayout) rootView, mTabLayout, mTitleBar,
          mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
