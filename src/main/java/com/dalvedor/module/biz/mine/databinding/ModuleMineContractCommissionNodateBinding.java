/*
 * Inflates module_mine_contract_commission_nodate, rooted at a RelativeLayout, and binds one
 * TextView, missionContent, and two ShapeTextView views, tvAdd and tvRelatedPerformance. bind
 * looks up mission_content, tvAdd and tvRelatedPerformance in that order. It throws a
 * NullPointerException naming the first absent id instead of building a partial binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ModuleMineContractCommissionNodateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView missionContent;

  /**
   * The view under id tvAdd, like the one under tvRelatedPerformance, must be a ShapeTextView, or
   * its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final ShapeTextView tvRelatedPerformance;

  private ModuleMineContractCommissionNodateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView missionContent, @NonNull ShapeTextView tvAdd,
      @NonNull ShapeTextView tvRelatedPerformance) {
    this.rootView = rootView;
    this.missionContent = missionContent;
    this.tvAdd = tvAdd;
    this.tvRelatedPerformance = tvRelatedPerformance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractCommissionNodateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractCommissionNodateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.module_mine_contract_commission_nodate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractCommissionNodateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A failed check leaves the block with id still set; with both tvAdd and tvRelatedPerformance
    // missing, only tvAdd is named.
    missingId: {
      id = R.id.mission_content;
      TextView missionContent = rootView.findViewById(id);
      if (missionContent == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      ShapeTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvRelatedPerformance;
      ShapeTextView tvRelatedPerformance = rootView.findViewById(id);
      if (tvRelatedPerformance == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new ModuleMineContractCommissionNodateBinding((RelativeLayout) rootView, missionContent,
          tvAdd, tvRelatedPerformance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
