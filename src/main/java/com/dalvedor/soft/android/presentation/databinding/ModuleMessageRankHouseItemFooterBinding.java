/*
 * Gives typed access to the rank-house footer layout, whose root ConstraintLayout is exposed both
 * as the root and as clContainer, plus a single TextView. Both inflate overloads end in bind,
 * which checks that the text view exists and fails with that ID's resource name if it does not.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleMessageRankHouseItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView mTvFooter;

  /**
   * The constructor is private, so instances come only from bind, and rootView and clContainer
   * always receive the same object.
   */
  private ModuleMessageRankHouseItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView mTvFooter) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.mTvFooter = mTvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageRankHouseItemFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageRankHouseItemFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent, which is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.module_message_rank_house_item_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageRankHouseItemFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.mTvFooter;
      TextView mTvFooter = rootView.findViewById(id);
      if (mTvFooter == null) {
        break missingId;
      }

      return new ModuleMessageRankHouseItemFooterBinding((ConstraintLayout) rootView, clContainer,
          mTvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
