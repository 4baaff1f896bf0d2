/*
 * Binds the views of the module_house_activity_house_poster_preview layout to final public fields.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds seven child
 * views by ID, casts the root to ConstraintLayout and calls the private constructor. A missing
 * view ends binding with a NullPointerException naming the resource, so every instance holds only
 * non-null views.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.houseposter.viewPager.PosterPreviewViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityHousePosterPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout mRlPosterSave;

  public final RelativeLayout mRlPosterShare;

  public final TextView mTVIndex;

  public final TitleBar mTitleBar;

  public final TextView mTvTips;

  public final PosterPreviewViewPager mViewPager;

  public final View viewLong;

  private ModuleHouseActivityHousePosterPreviewBinding(ConstraintLayout rootView,
      RelativeLayout mRlPosterSave, RelativeLayout mRlPosterShare, TextView mTVIndex,
      TitleBar mTitleBar, TextView mTvTips, PosterPreviewViewPager mViewPager, View viewLong) {
    this.rootView = rootView;
    this.mRlPosterSave = mRlPosterSave;
    this.mRlPosterShare = mRlPosterShare;
    this.mTVIndex = mTVIndex;
    this.mTitleBar = mTitleBar;
    this.mTvTips = mTvTips;
    this.mViewPager = mViewPager;
    this.viewLong = viewLong;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModuleHouseActivityHousePosterPreviewBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  public static ModuleHouseActivityHousePosterPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view as the layout's own root. The parent, when
    // given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_house_activity_house_poster_preview, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleHouseActivityHousePosterPreviewBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id holding the ID that failed. For example, if both
    // RelativeLayouts resolve but mTVIndex does not, the message names mTVIndex.
    missingId: {
      id = R.id.mRlPosterSave;
      RelativeLayout mRlPosterSave = rootView.findViewById(id);
      if (mRlPosterSave == null) {
        break missingId;
      }

      id = R.id.mRlPosterShare;
      RelativeLayout mRlPosterShare = rootView.findViewById(id);
      if (mRlPosterShare == null) {
        break missingId;
      }

      id = R.id.mTVIndex;
      TextView mTVIndex = rootView.findViewById(id);
      if (mTVIndex == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = rootView.findViewById(id);
      if (mTvTips == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      PosterPreviewViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.viewLong;
      View viewLong = rootView.findViewById(id);
      if (viewLong == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a ConstraintLayout.
      return new ModuleHouseActivityHousePosterPreviewBinding((ConstraintLayout) rootView,
          mRlPosterSave, mRlPosterShare, mTVIndex, mTitleBar, mTvTips, mViewPager, viewLong);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
