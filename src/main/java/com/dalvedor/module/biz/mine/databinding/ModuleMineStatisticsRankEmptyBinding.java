/*
 * Holds references to the views of the module_mine_statistics_rank_empty layout: a RelativeLayout
 * root and one ImageView. Both inflate methods lead to bind, which confirms the image exists
 * before building the object. The root is exposed both through getRoot and as
 * rlDemandEmptyContainer, which are the same instance.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

@SuppressWarnings("all")
public final class ModuleMineStatisticsRankEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * The same object as rootView, because bind supplies the root for both arguments.
   */
  @NonNull
  public final RelativeLayout rlDemandEmptyContainer;

  private ModuleMineStatisticsRankEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout rlDemandEmptyContainer) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlDemandEmptyContainer = rlDemandEmptyContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineStatisticsRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineStatisticsRankEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives parent-specific layout params without adding
    // the view. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_statistics_rank_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineStatisticsRankEmptyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup is needed here, but the cast requires a RelativeLayout root.
      RelativeLayout rlDemandEmptyContainer = (RelativeLayout) rootView;

      return new ModuleMineStatisticsRankEmptyBinding((RelativeLayout) rootView, ivEmpty,
          rlDemandEmptyContainer);
    }
    // The only break comes from the iv_empty check, so that id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
