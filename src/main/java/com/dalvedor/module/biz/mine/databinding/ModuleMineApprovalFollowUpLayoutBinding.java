/*
 * Holds typed references to a RecyclerView, a TitleBar and a nested binding from the follow-up
 * layout. inflate builds the tree from R.layout.module_mine_approval_follow_up_layout and hands
 * the root to bind. bind looks up each required id under the root and throws a
 * NullPointerException naming the first one absent. The no_follow view is wrapped in its own
 * ModuleMineSeehouseEmptyCommonLayoutBinding rather than stored as a view.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineApprovalFollowUpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView followUpRecycle;

  @NonNull
  public final TitleBar followUpTitle;

  /**
   * A nested binding, not a view, made by passing the view at R.id.no_follow to that class's bind.
   */
  @NonNull
  public final ModuleMineSeehouseEmptyCommonLayoutBinding noFollow;

  private ModuleMineApprovalFollowUpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView followUpRecycle, @NonNull TitleBar followUpTitle,
      @NonNull ModuleMineSeehouseEmptyCommonLayoutBinding noFollow) {
    this.rootView = rootView;
    this.followUpRecycle = followUpRecycle;
    this.followUpTitle = followUpTitle;
    this.noFollow = noFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineApprovalFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineApprovalFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because the attach happens below. So parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_approval_follow_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineApprovalFollowUpLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one stops the lookup.
    int id;
    missingId: {
      id = R.id.follow_up_recycle;
      RecyclerView followUpRecycle = (RecyclerView) rootView.findViewById(id);
      if (followUpRecycle == null) {
        break missingId;
      }

      id = R.id.follow_up_title;
      TitleBar followUpTitle = (TitleBar) rootView.findViewById(id);
      if (followUpTitle == null) {
        break missingId;
      }

      id = R.id.no_follow;
      // The null check comes before the nested bind, which takes a @NonNull view. Exceptions from
      // that nested bind leave this method directly rather than through the throw below.
      View noFollow = rootView.findViewById(id);
      if (noFollow == null) {
        break missingId;
      }
      ModuleMineSeehouseEmptyCommonLayoutBinding binding_noFollow = ModuleMineSeehouseEmptyCommonLayoutBinding.bind(noFollow);

      // The root cast to LinearLayout is checked only here, after all lookups succeed, so a root
      // of another class throws ClassCastException at this point.
      return new ModuleMineApprovalFollowUpLayoutBinding((LinearLayout) rootView, followUpRecycle,
          followUpTitle, binding_noFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried. For example, it is R.id.follow_up_title when the recycler
    // was found but the title bar was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
