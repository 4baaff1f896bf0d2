/*
 * Wraps an empty-state layout whose root is a ConstraintLayout: one text view and two
 * ShapeTextView controls. The root field refers to the same object as getRoot. bind resolves the
 * children once, in a fixed order, and throws if any one is missing. Both inflate methods end by
 * calling bind.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutContractAchievementEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nodataContentAchieve;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeTextView tvOperateAuto;

  @NonNull
  public final ShapeTextView tvOperateHand;

  private LayoutContractAchievementEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nodataContentAchieve, @NonNull ConstraintLayout root,
      @NonNull ShapeTextView tvOperateAuto, @NonNull ShapeTextView tvOperateHand) {
    this.rootView = rootView;
    this.nodataContentAchieve = nodataContentAchieve;
    this.root = root;
    this.tvOperateAuto = tvOperateAuto;
    this.tvOperateHand = tvOperateHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractAchievementEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractAchievementEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent for layout params. The parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contract_achievement_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractAchievementEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id keeps its underscores (nodata_content_achieve), while the field uses the
      // camel-case name nodataContentAchieve. The error message shows the underscore form.
      id = R.id.nodata_content_achieve;
      TextView nodataContentAchieve = rootView.findViewById(id);
      if (nodataContentAchieve == null) {
        break missingId;
      }

      // root is the root view itself cast, so it cannot be missing and is identical to rootView.
      // It sits between lookups but never triggers a break.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvOperateAuto;
      ShapeTextView tvOperateAuto = rootView.findViewById(id);
      if (tvOperateAuto == null) {
        break missingId;
      }

      id = R.id.tvOperateHand;
      ShapeTextView tvOperateHand = rootView.findViewById(id);
      if (tvOperateHand == null) {
        break missingId;
      }

      return new LayoutContractAchievementEmptyBinding((ConstraintLayout) rootView,
          nodataContentAchieve, root, tvOperateAuto, tvOperateHand);
    }
    // If both ShapeTextViews are absent, only tvOperateAuto is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
