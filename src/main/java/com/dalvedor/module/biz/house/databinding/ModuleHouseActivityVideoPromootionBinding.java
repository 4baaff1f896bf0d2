/*
 * Holds typed references to the views of the module_house_activity_video_promootion layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and throws if any is absent. Every field is final and set once in the
 * private constructor, so a binding always refers to the single view tree it was built from.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityVideoPromootionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtSelectHouse;

  @NonNull
  public final SimpleTabLayout mSimpleTabLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final View mViewTop;

  private ModuleHouseActivityVideoPromootionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtSelectHouse, @NonNull SimpleTabLayout mSimpleTabLayout,
      @NonNull TitleBar mTitleBar, @NonNull ViewPager mViewPager, @NonNull View mViewTop) {
    this.rootView = rootView;
    this.mBtSelectHouse = mBtSelectHouse;
    this.mSimpleTabLayout = mSimpleTabLayout;
    this.mTitleBar = mTitleBar;
    this.mViewPager = mViewPager;
    this.mViewTop = mViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityVideoPromootionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityVideoPromootionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a given parent still supplies layout params. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.module_house_activity_video_promootion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityVideoPromootionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // first view that was not found, and the message below names that view.
    int id;
    missingId: {
      id = R.id.mBtSelectHouse;
      Button mBtSelectHouse = rootView.findViewById(id);
      if (mBtSelectHouse == null) {
        break missingId;
      }

      id = R.id.mSimpleTabLayout;
      SimpleTabLayout mSimpleTabLayout = rootView.findViewById(id);
      if (mSimpleTabLayout == null) {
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

      id = R.id.mViewTop;
      View mViewTop = rootView.findViewById(id);
      if (mViewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ModuleHouseActivityVideoPromootionBinding((ConstraintLayout) rootView,
          mBtSelectHouse, mSimpleTabLayout, mTitleBar, mViewPager, mViewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
