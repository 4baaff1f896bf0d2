/*
 * Gives typed, non-null access to the tab RecyclerView, the TitleBar and the NoScrollViewPager of
 * the module_mine_contract_detail_activity_layout resource, together with its LinearLayout root.
 * Both inflate overloads inflate the layout and pass it to bind. bind looks up the three IDs in
 * order and either builds the binding or throws, naming the first missing one.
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
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineContractDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContractDetailTab;

  @NonNull
  public final TitleBar tbContractDetailTitle;

  /**
   * Typed as the module's NoScrollViewPager, so the view under this ID must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpContractDetail;

  private ModuleMineContractDetailActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContractDetailTab, @NonNull TitleBar tbContractDetailTitle,
      @NonNull NoScrollViewPager vpContractDetail) {
    this.rootView = rootView;
    this.rvContractDetailTab = rvContractDetailTab;
    this.tbContractDetailTitle = tbContractDetailTitle;
    this.vpContractDetail = vpContractDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_activity_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.rvContractDetailTab;
      RecyclerView rvContractDetailTab = rootView.findViewById(id);
      if (rvContractDetailTab == null) {
        break missingId;
      }

      id = R.id.tbContractDetailTitle;
      TitleBar tbContractDetailTitle = rootView.findViewById(id);
      if (tbContractDetailTitle == null) {
        break missingId;
      }

      id = R.id.vpContractDetail;
      NoScrollViewPager vpContractDetail = rootView.findViewById(id);
      if (vpContractDetail == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ModuleMineContractDetailActivityLayoutBinding((LinearLayout) rootView,
          rvContractDetailTab, tbContractDetailTitle, vpContractDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The ID is resolved to its resource name first, so the NullPointerException message names the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
