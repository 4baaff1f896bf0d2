/*
 * Binds the views of the item_alliance_house layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and end in bind, and a caller
 * can also pass an already inflated view straight to bind. bind looks up twelve child views by ID
 * in a fixed order and passes them, with the root, to the private constructor. If any lookup
 * returns null, bind throws instead of building a partly filled binding, so every public field of
 * an existing instance is non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * item_alliance_house 布局的 ViewBinding 类
 */
public final class ItemAllianceHouseBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * 流式布局
   */
  @NonNull
  public final FlexboxLayout allianceFlexLayout;  //item_alliance_house 布局中 alliance_flex_layout 对应的控件
  /**
   *房源详情
   */
  @NonNull
  public final TextView houseDetail;
  /**
   * 索引容器
   */
  @NonNull
  public final ConstraintLayout indexContainer;
  /**
   * 索引图
   */
  @NonNull
  public final ImageView indexImage;
  /**
   * 图片中视频标签
   */
  @NonNull
  public final ImageView ivHouseListTagVideoInImage;
  /**
   * 图片中 VR 标签
   */
  @NonNull
  public final ImageView ivHouseListTagVrInImage;
  /**
   * 内部标签
   */
  @NonNull
  public final ImageView ivInnerTag;
  /**
   * 佣金
   */
  @NonNull
  public final TextView tvCommission;
  /**
   * 佣金 2
   */
  @NonNull
  public final TextView tvCommission2;
  /**
   * 小区
   */
  @NonNull
  public final TextView tvCommunity;
  /**
   * 房屋价格
   */
  @NonNull
  public final TextView tvHousePrice;
  /**
   * 价格单位
   */
  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Reached only from bind, which has already null-checked every argument, so the values are
   * stored without further checks.
   */
  private ItemAllianceHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout allianceFlexLayout, @NonNull TextView houseDetail,
      @NonNull ConstraintLayout indexContainer, @NonNull ImageView indexImage,
      @NonNull ImageView ivHouseListTagVideoInImage,
      @NonNull ImageView ivHouseListTagVrInImage, @NonNull ImageView ivInnerTag,
      @NonNull TextView tvCommission, @NonNull TextView tvCommission2,
      @NonNull TextView tvCommunity, @NonNull TextView tvHousePrice,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.allianceFlexLayout = allianceFlexLayout;
    this.houseDetail = houseDetail;
    this.indexContainer = indexContainer;
    this.indexImage = indexImage;
    this.ivHouseListTagVideoInImage = ivHouseListTagVideoInImage;
    this.ivHouseListTagVrInImage = ivHouseListTagVrInImage;
    this.ivInnerTag = ivInnerTag;
    this.tvCommission = tvCommission;
    this.tvCommission2 = tvCommission2;
    this.tvCommunity = tvCommunity;
    this.tvHousePrice = tvHousePrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's XML layout_ attributes into layout
   * params, so the caller must size or add the view itself.
   */
  @NonNull
  public static ItemAllianceHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then used
   * directly for addView.
   */
  @NonNull
  public static ItemAllianceHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and it makes the call return the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_alliance_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, since findViewById searches the root and its
   * descendants. The root is cast to ConstraintLayout only after all lookups succeed.
   */
  @NonNull
  public static ItemAllianceHouseBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it still holds the ID of the failing view when control
    // leaves the block.
    int id;
    // Any break skips the return and drops to the error path below. For example, if house_detail
    // is absent, the break after that lookup leaves id equal to R.id.house_detail.
    missingId: {
      id = R.id.alliance_flex_layout;
      FlexboxLayout allianceFlexLayout = (FlexboxLayout) rootView.findViewById(id);
      if (allianceFlexLayout == null) {
        break missingId;
      }

      id = R.id.house_detail;
      TextView houseDetail = (TextView) rootView.findViewById(id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.index_container;
      ConstraintLayout indexContainer = (ConstraintLayout) rootView.findViewById(id);
      if (indexContainer == null) {
        break missingId;
      }

      id = R.id.index_image;
      ImageView indexImage = (ImageView) rootView.findViewById(id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_video_in_image;
      ImageView ivHouseListTagVideoInImage = (ImageView) rootView.findViewById(id);
      if (ivHouseListTagVideoInImage == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_vr_in_image;
      ImageView ivHouseListTagVrInImage = (ImageView) rootView.findViewById(id);
      if (ivHouseListTagVrInImage == null) {
        break missingId;
      }

      id = R.id.iv_inner_tag;
      ImageView ivInnerTag = (ImageView) rootView.findViewById(id);
      if (ivInnerTag == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = (TextView) rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_commission_2;
      TextView tvCommission2 = (TextView) rootView.findViewById(id);
      if (tvCommission2 == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = (TextView) rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_house_price;
      TextView tvHousePrice = (TextView) rootView.findViewById(id);
      if (tvHousePrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = (TextView) rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // Arguments are positional and several share the TextView type, so swapping two of them
      // would still compile but would bind the wrong views.
      return new ItemAllianceHouseBinding((ConstraintLayout) rootView, allianceFlexLayout,
          houseDetail, indexContainer, indexImage, ivHouseListTagVideoInImage,
          ivHouseListTagVrInImage, ivInnerTag, tvCommission, tvCommission2, tvCommunity,
          tvHousePrice, tvPriceUnit);
    }
    // Converts the numeric ID into its full package:type/entry resource name for the message.
    // getResourceName throws its own exception if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
