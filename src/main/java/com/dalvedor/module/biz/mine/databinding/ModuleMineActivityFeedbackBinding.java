/*
 * Gives typed access to the seven views of the module_mine_activity_feedback layout, rooted at a
 * ConstraintLayout. inflate creates the tree and passes its root to bind, which looks up each id
 * in turn and throws with the resource name of the first absent one. Otherwise bind builds the
 * binding through the private constructor, so every field of a binding refers to a found view.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * 通知
 */
public final class ModuleMineActivityFeedbackBinding implements ViewBinding {
  /**
   * Same class as mClNotification; bind casts its argument to ConstraintLayout only at the end,
   * after every lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClNotification;

  @NonNull
  public final ImageView mIvNotification;

  @NonNull
  public final ImageView mIvNotificationClean;

  /**
   * TabLayout is imported from com.dalvedor.android.ui.widget.tab; the layout view under
   * mTabLayout must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvNotification;

  /**
   * bind casts to NoScrollViewPager, so a plain ViewPager under this id would fail with
   * ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager mViewPager;

  private ModuleMineActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClNotification, @NonNull ImageView mIvNotification,
      @NonNull ImageView mIvNotificationClean, @NonNull TabLayout mTabLayout,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvNotification,
      @NonNull NoScrollViewPager mViewPager) {
    this.rootView = rootView;
    this.mClNotification = mClNotification;
    this.mIvNotification = mIvNotification;
    this.mIvNotificationClean = mIvNotificationClean;
    this.mTabLayout = mTabLayout;
    this.mTitleBar = mTitleBar;
    this.mTvNotification = mTvNotification;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not parent; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById also matches rootView itself, so an id placed on the root element would be
    // found here too.
    missingId: {
      id = R.id.mClNotification;
      ConstraintLayout mClNotification = (ConstraintLayout) rootView.findViewById(id);
      if (mClNotification == null) {
        break missingId;
      }

      id = R.id.mIvNotification;
      ImageView mIvNotification = (ImageView) rootView.findViewById(id);
      if (mIvNotification == null) {
        break missingId;
      }

      id = R.id.mIvNotificationClean;
      ImageView mIvNotificationClean = (ImageView) rootView.findViewById(id);
      if (mIvNotificationClean == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = (TabLayout) rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = (TitleBar) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvNotification;
      TextView mTvNotification = (TextView) rootView.findViewById(id);
      if (mTvNotification == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ModuleMineActivityFeedbackBinding((ConstraintLayout) rootView, mClNotification,
          mIvNotification, mIvNotificationClean, mTabLayout, mTitleBar, mTvNotification,
          mViewPager);
    }
    // Resolves the id saved before the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
