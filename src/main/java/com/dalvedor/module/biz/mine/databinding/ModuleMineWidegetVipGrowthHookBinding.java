/*
 * Binds one layout resource to a holder of its LinearLayout root, two TextView children and two
 * plain View children. bind finds each child by id in declaration order and throws on the first
 * one missing, so a returned holder has all four children.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineWidegetVipGrowthHookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvVipLevelMin;

  @NonNull
  public final TextView mTvVipLevelName;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing
   * in bind.
   */
  @NonNull
  public final View viewThumb;

  @NonNull
  public final View viewThumbShadow;

  private ModuleMineWidegetVipGrowthHookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvVipLevelMin, @NonNull TextView mTvVipLevelName, @NonNull View viewThumb,
      @NonNull View viewThumbShadow) {
    this.rootView = rootView;
    this.mTvVipLevelMin = mTvVipLevelMin;
    this.mTvVipLevelName = mTvVipLevelName;
    this.viewThumb = viewThumb;
    this.viewThumbShadow = viewThumbShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineWidegetVipGrowthHookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineWidegetVipGrowthHookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the parent's layout params to
    // the root before the optional addView.
    View root = inflater.inflate(R.layout.module_mine_wideget_vip_growth_hook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineWidegetVipGrowthHookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTvVipLevelMin;
      // The assignment target fixes the generic return type, so a view with this id that is not a
      // TextView throws ClassCastException here rather than returning null.
      TextView mTvVipLevelMin = rootView.findViewById(id);
      if (mTvVipLevelMin == null) {
        break missingId;
      }

      id = R.id.mTvVipLevelName;
      TextView mTvVipLevelName = rootView.findViewById(id);
      if (mTvVipLevelName == null) {
        break missingId;
      }

      id = R.id.viewThumb;
      View viewThumb = rootView.findViewById(id);
      if (viewThumb == null) {
        break missingId;
      }

      id = R.id.viewThumbShadow;
      View viewThumbShadow = rootView.findViewById(id);
      if (viewThumbShadow == null) {
        break missingId;
      }

      return new ModuleMineWidegetVipGrowthHookBinding((LinearLayout) rootView, mTvVipLevelMin,
          mTvVipLevelName, viewThumb, viewThumbShadow);
    }
    // Reached only after a break; id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
