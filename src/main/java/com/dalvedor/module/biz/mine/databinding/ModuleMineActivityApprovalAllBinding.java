/*
 * Inflates or binds the module_mine_activity_approval_all layout and holds its ConstraintLayout
 * root with eight public view fields, including a TabLayout, a TitleBar and a NoScrollViewPager,
 * seven of them found by id. Both inflate overloads pass the inflated root to bind, which looks up
 * those seven ids in order and throws a NullPointerException naming the first that is missing.
 * mParent is not looked up at all: it is the root itself, so it and getRoot refer to the same
 * view.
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

public final class ModuleMineActivityApprovalAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBackground;

  @NonNull
  public final ImageView mIvScreening;

  /**
   * Same object as rootView, so changes made through either reference apply to the one root view.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final NoScrollViewPager mViewpager;

  private ModuleMineActivityApprovalAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mBackground, @NonNull ImageView mIvScreening,
      @NonNull ConstraintLayout mParent, @NonNull TabLayout mTabLayout,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvSearch, @NonNull View mViewLine,
      @NonNull NoScrollViewPager mViewpager) {
    this.rootView = rootView;
    this.mBackground = mBackground;
    this.mIvScreening = mIvScreening;
    this.mParent = mParent;
    this.mTabLayout = mTabLayout;
    this.mTitleBar = mTitleBar;
    this.mTvSearch = mTvSearch;
    this.mViewLine = mViewLine;
    this.mViewpager = mViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityApprovalAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityApprovalAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached by the inflater so the returned view is the ConstraintLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.module_mine_activity_approval_all, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityApprovalAllBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.mBackground;
      View mBackground = rootView.findViewById(id);
      if (mBackground == null) {
        break missingId;
      }

      id = R.id.mIvScreening;
      ImageView mIvScreening = rootView.findViewById(id);
      if (mIvScreening == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById, so this step has no null check and no
      // id to report; a root that is not a ConstraintLayout throws ClassCastException here, before
      // the later lookups.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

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

      id = R.id.mTvSearch;
      TextView mTvSearch = rootView.findViewById(id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mViewpager;
      NoScrollViewPager mViewpager = rootView.findViewById(id);
      if (mViewpager == null) {
        break missingId;
      }

      return new ModuleMineActivityApprovalAllBinding((ConstraintLayout) rootView, mBackground,
          mIvScreening, mParent, mTabLayout, mTitleBar, mTvSearch, mViewLine, mViewpager);
    }
    // Only ids set in this block reach here; with mBackground absent, for instance, the message
    // names mBackground and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
