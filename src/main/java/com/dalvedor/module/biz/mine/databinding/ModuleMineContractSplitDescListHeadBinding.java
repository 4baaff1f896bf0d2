/*
 * Binds the split description list head, which has a RelativeLayout root, one ImageView and two
 * TextViews. inflate loads the layout and hands it to bind. bind looks up each child in
 * declaration order and fails with the resource name of the first one that is absent. Only a
 * complete set reaches the private constructor, so every public field is non-null once the binding
 * exists.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * The Binding implementation for module_mine_contract_split_desc_list_head.xml.
 */
public final class ModuleMineContractSplitDescListHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view to update by binding. This is a {@code ImageView}.
   */
  @NonNull
  public final ImageView ivReceivedSplitDetailTip;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvReceivedSplitAmount;

  private ModuleMineContractSplitDescListHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReceivedSplitDetailTip, @NonNull TextView tvDesc,
      @NonNull TextView tvReceivedSplitAmount) {
    this.rootView = rootView;
    this.ivReceivedSplitDetailTip = ivReceivedSplitDetailTip;
    this.tvDesc = tvDesc;
    this.tvReceivedSplitAmount = tvReceivedSplitAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractSplitDescListHeadBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // There is no parent here, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ModuleMineContractSplitDescListHeadBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView attaches the
    // view, and the same view is then bound either way.
    View root = layoutInflater.inflate(R.layout.module_mine_contract_split_desc_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractSplitDescListHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so a layout that lacks several views reports this ID ahead
      // of the text views.
      id = R.id.ivReceivedSplitDetailTip;
      ImageView ivReceivedSplitDetailTip = rootView.findViewById(id);
      if (ivReceivedSplitDetailTip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvReceivedSplitAmount;
      TextView tvReceivedSplitAmount = rootView.findViewById(id);
      if (tvReceivedSplitAmount == null) {
        break missingId;
      }

      return new ModuleMineContractSplitDescListHeadBinding((RelativeLayout) rootView,
          ivReceivedSplitDetailTip, tvDesc, tvReceivedSplitAmount);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
