/*
 * Binds the four StrokeTextView children of the module_house_layout_video_watermark layout to
 * public final fields under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * hand its root to bind, which can also be used on its own with a view inflated elsewhere.
 * Instances come only from bind through the private constructor, so a caller holding one can use
 * every field without null checks.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.StrokeTextView;

public final class ModuleHouseLayoutVideoWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrokeTextView tvBlockDistrict;

  @NonNull
  public final StrokeTextView tvCommunity;

  @NonNull
  public final StrokeTextView tvDescription;

  @NonNull
  public final StrokeTextView tvPrice;

  private ModuleHouseLayoutVideoWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeTextView tvBlockDistrict, @NonNull StrokeTextView tvCommunity,
      @NonNull StrokeTextView tvDescription, @NonNull StrokeTextView tvPrice) {
    this.rootView = rootView;
    this.tvBlockDistrict = tvBlockDistrict;
    this.tvCommunity = tvCommunity;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutVideoWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes produce no layout params until
    // the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutVideoWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_layout_video_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutVideoWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, so only the first absent id is reported. If both tv_community and
    // tv_price are absent, the message names tv_community.
    missingId: {
      id = R.id.tv_block_district;
      // The lookup type is inferred from the local variable, so a view with this id that is not a
      // StrokeTextView throws ClassCastException here rather than breaking out of the block.
      StrokeTextView tvBlockDistrict = rootView.findViewById(id);
      if (tvBlockDistrict == null) {
        break missingId;
      }

      id = R.id.tv_community;
      StrokeTextView tvCommunity = rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_description;
      StrokeTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      StrokeTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ModuleHouseLayoutVideoWatermarkBinding((ConstraintLayout) rootView,
          tvBlockDistrict, tvCommunity, tvDescription, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
