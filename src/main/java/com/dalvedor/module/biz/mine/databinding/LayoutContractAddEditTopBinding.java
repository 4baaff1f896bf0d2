/*
 * Wraps a header rooted in an AppBarLayout that contains three ImageViews, three TextViews and
 * four plain Views, with ids labelled first, second and third. bind finds all ten children in a
 * fixed order and builds the binding only when every one is present. Both inflate methods delegate
 * to bind. mAppBarLayout is the root itself, not a separate child.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutContractAddEditTopBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the same object that getRoot returns; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final ImageView mIvStepFirst;

  @NonNull
  public final ImageView mIvStepSecond;

  @NonNull
  public final ImageView mIvStepThird;

  @NonNull
  public final TextView mTvStepDesFirst;

  @NonNull
  public final TextView mTvStepDesSecond;

  @NonNull
  public final TextView mTvStepDesThird;

  /**
   * These four fields are typed only as View, so callers can use base View operations on them
   * without a cast.
   */
  @NonNull
  public final View mViewStepFirst;

  @NonNull
  public final View mViewStepSecondL;

  @NonNull
  public final View mViewStepSecondR;

  @NonNull
  public final View mViewStepThird;

  private LayoutContractAddEditTopBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout mAppBarLayout, @NonNull ImageView mIvStepFirst,
      @NonNull ImageView mIvStepSecond, @NonNull ImageView mIvStepThird,
      @NonNull TextView mTvStepDesFirst, @NonNull TextView mTvStepDesSecond,
      @NonNull TextView mTvStepDesThird, @NonNull View mViewStepFirst,
      @NonNull View mViewStepSecondL, @NonNull View mViewStepSecondR,
      @NonNull View mViewStepThird) {
    this.rootView = rootView;
    this.mAppBarLayout = mAppBarLayout;
    this.mIvStepFirst = mIvStepFirst;
    this.mIvStepSecond = mIvStepSecond;
    this.mIvStepThird = mIvStepThird;
    this.mTvStepDesFirst = mTvStepDesFirst;
    this.mTvStepDesSecond = mTvStepDesSecond;
    this.mTvStepDesThird = mTvStepDesThird;
    this.mViewStepFirst = mViewStepFirst;
    this.mViewStepSecondL = mViewStepSecondL;
    this.mViewStepSecondR = mViewStepSecondR;
    this.mViewStepThird = mViewStepThird;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractAddEditTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractAddEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params here. Attaching is manual and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contract_add_edit_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractAddEditTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast requires the inflated root to be an AppBarLayout; otherwise it throws before any
      // lookup runs.
      AppBarLayout mAppBarLayout = (AppBarLayout) rootView;

      // Ten lookups run in declaration order, each setting id first. After a break, id names the
      // earliest missing view; for example, if mIvStepSecond and mViewStepThird are both absent,
      // only mIvStepSecond is reported.
      id = R.id.mIvStepFirst;
      ImageView mIvStepFirst = rootView.findViewById(id);
      if (mIvStepFirst == null) {
        break missingId;
      }

      id = R.id.mIvStepSecond;
      ImageView mIvStepSecond = rootView.findViewById(id);
      if (mIvStepSecond == null) {
        break missingId;
      }

      id = R.id.mIvStepThird;
      ImageView mIvStepThird = rootView.findViewById(id);
      if (mIvStepThird == null) {
        break missingId;
      }

      id = R.id.mTvStepDesFirst;
      TextView mTvStepDesFirst = rootView.findViewById(id);
      if (mTvStepDesFirst == null) {
        break missingId;
      }

      id = R.id.mTvStepDesSecond;
      TextView mTvStepDesSecond = rootView.findViewById(id);
      if (mTvStepDesSecond == null) {
        break missingId;
      }

      id = R.id.mTvStepDesThird;
      TextView mTvStepDesThird = rootView.findViewById(id);
      if (mTvStepDesThird == null) {
        break missingId;
      }

      id = R.id.mViewStepFirst;
      View mViewStepFirst = rootView.findViewById(id);
      if (mViewStepFirst == null) {
        break missingId;
      }

      id = R.id.mViewStepSecondL;
      View mViewStepSecondL = rootView.findViewById(id);
      if (mViewStepSecondL == null) {
        break missingId;
      }

      id = R.id.mViewStepSecondR;
      View mViewStepSecondR = rootView.findViewById(id);
      if (mViewStepSecondR == null) {
        break missingId;
      }

      id = R.id.mViewStepThird;
      View mViewStepThird = rootView.findViewById(id);
      if (mViewStepThird == null) {
        break missingId;
      }

      // Several arguments share a type (three ImageViews, three TextViews, four Views). Swapping
      // two of them would still compile but store the wrong views, so this order must match the
      // constructor's parameters.
      return new LayoutContractAddEditTopBinding((AppBarLayout) rootView, mAppBarLayout, mIvStepFirst,
          mIvStepSecond, mIvStepThird, mTvStepDesFirst, mTvStepDesSecond, mTvStepDesThird,
          mViewStepFirst, mViewStepSecondL, mViewStepSecondR, mViewStepThird);
    }
    // The message carries the resource name of the missing id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
