/*
 * Binds one layout resource whose root is a HorizontalScrollView to a holder of that root and five
 * children. The root appears twice, through getRoot and as the scrollView field, and both hold the
 * same object. bind finds the children by id in a fixed order and throws on the first one missing.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineWidgetVipGrowthSystemBarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RelativeLayout mRlShaft;

  @NonNull
  public final RelativeLayout mRlValue;

  @NonNull
  public final TextView mTvValue;

  @NonNull
  public final View mViewBackground;

  @NonNull
  public final View mViewProgress;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same view getRoot
   * returns.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  private ModuleMineWidgetVipGrowthSystemBarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RelativeLayout mRlShaft, @NonNull RelativeLayout mRlValue, @NonNull TextView mTvValue,
      @NonNull View mViewBackground, @NonNull View mViewProgress,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.mRlShaft = mRlShaft;
    this.mRlValue = mRlValue;
    this.mTvValue = mTvValue;
    this.mViewBackground = mViewBackground;
    this.mViewProgress = mViewProgress;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineWidgetVipGrowthSystemBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineWidgetVipGrowthSystemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches it and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_widget_vip_growth_system_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineWidgetVipGrowthSystemBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; the first null result breaks out with id still holding
      // that child's id.
      id = R.id.mRlShaft;
      RelativeLayout mRlShaft = rootView.findViewById(id);
      if (mRlShaft == null) {
        break missingId;
      }

      id = R.id.mRlValue;
      RelativeLayout mRlValue = rootView.findViewById(id);
      if (mRlValue == null) {
        break missingId;
      }

      id = R.id.mTvValue;
      TextView mTvValue = rootView.findViewById(id);
      if (mTvValue == null) {
        break missingId;
      }

      id = R.id.mViewBackground;
      View mViewBackground = rootView.findViewById(id);
      if (mViewBackground == null) {
        break missingId;
      }

      id = R.id.mViewProgress;
      View mViewProgress = rootView.findViewById(id);
      if (mViewProgress == null) {
        break missingId;
      }

      // Cast after all five lookups, so a missing child is reported before a root of the wrong
      // type would throw ClassCastException.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      return new ModuleMineWidgetVipGrowthSystemBarBinding((HorizontalScrollView) rootView,
          mRlShaft, mRlValue, mTvValue, mViewBackground, mViewProgress, scrollView);
    }
    // Builds the message from the resource name of the first missing id and throws it as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
