/*
 * Inflates or wraps the "middle" split-type item layout, whose FrameLayout root must contain a
 * TextView with ID tvMiddle. bind either returns a binding holding both views or throws a
 * NullPointerException naming tvMiddle.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineContractAddAchievementSplitTypeItemMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMiddle;

  private ModuleMineContractAddAchievementSplitTypeItemMiddleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMiddle) {
    this.rootView = rootView;
    this.tvMiddle = tvMiddle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractAddAchievementSplitTypeItemMiddleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractAddAchievementSplitTypeItemMiddleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that it returns the item's own root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_contract_add_achievement_split_type_item_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractAddAchievementSplitTypeItemMiddleBinding bind(
      @NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      id = R.id.tvMiddle;
      // The view under tvMiddle must be a TextView or a subclass, or this assignment throws
      // ClassCastException.
      TextView tvMiddle = rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ModuleMineContractAddAchievementSplitTypeItemMiddleBinding((FrameLayout) rootView,
          tvMiddle);
    }
    // tvMiddle is the only ID checked, so any failure reported here names tvMiddle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
