/*
 * Holds references to the eight child views of the module_mine_poster_other layout, whose root is
 * a ConstraintLayout: four ImageViews, three TextViews and a nested ConstraintLayout named
 * mClBottomView. Inflating goes through the two inflate methods, which differ only in whether a
 * parent is supplied, and both end in bind. bind looks up each child by id in a fixed order and
 * throws on the first one missing. All references are final, so a binding describes exactly one
 * inflated tree and must be rebuilt for a new one.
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

import com.dalvedor.module.biz.mine.R;

@SuppressWarnings("all")
public final class ModuleMinePosterOtherBinding implements ViewBinding {
  /**
   * Only the root is held here; unlike the views found by id, it is not also exposed under a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinger1;

  /**
   * A ConstraintLayout found by id under the root, so it is a distinct view from rootView.
   */
  @NonNull
  public final ConstraintLayout mClBottomView;

  @NonNull
  public final ImageView mIvBackground;

  @NonNull
  public final ImageView mIvCode;

  @NonNull
  public final ImageView mIvHeadPic;

  @NonNull
  public final TextView mTvCompany;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView tvDesc;

  private ModuleMinePosterOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinger1, @NonNull ConstraintLayout mClBottomView,
      @NonNull ImageView mIvBackground, @NonNull ImageView mIvCode, @NonNull ImageView mIvHeadPic,
      @NonNull TextView mTvCompany, @NonNull TextView mTvName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivFinger1 = ivFinger1;
    this.mClBottomView = mClBottomView;
    this.mIvBackground = mIvBackground;
    this.mIvCode = mIvCode;
    this.mIvHeadPic = mIvHeadPic;
    this.mTvCompany = mTvCompany;
    this.mTvName = mTvName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMinePosterOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMinePosterOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachment is wanted, so the view is first built
    // with parent's params and then added explicitly. parent must therefore be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_poster_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMinePosterOtherBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can name the missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and the order of these lookups decides
      // which id is reported when several are missing.
      id = R.id.ivFinger1;
      ImageView ivFinger1 = rootView.findViewById(id);
      if (ivFinger1 == null) {
        break missingId;
      }

      id = R.id.mClBottomView;
      ConstraintLayout mClBottomView = rootView.findViewById(id);
      if (mClBottomView == null) {
        break missingId;
      }

      id = R.id.mIvBackground;
      ImageView mIvBackground = rootView.findViewById(id);
      if (mIvBackground == null) {
        break missingId;
      }

      id = R.id.mIvCode;
      ImageView mIvCode = rootView.findViewById(id);
      if (mIvCode == null) {
        break missingId;
      }

      id = R.id.mIvHeadPic;
      ImageView mIvHeadPic = rootView.findViewById(id);
      if (mIvHeadPic == null) {
        break missingId;
      }

      id = R.id.mTvCompany;
      TextView mTvCompany = rootView.findViewById(id);
      if (mTvCompany == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new ModuleMinePosterOtherBinding((ConstraintLayout) rootView, ivFinger1, mClBottomView,
          mIvBackground, mIvCode, mIvHeadPic, mTvCompany, mTvName, tvDesc);
    }
    // Reached only by a break, so id is the first missing one. getResourceName turns it into a
    // readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
