/*
 * Wraps one inflated house-list item that shows an image, giving callers typed access to its child
 * views. Each inflate overload builds R.layout.module_house_item_house_list_with_image and passes
 * the new root to bind. bind looks up every required child by id and returns a binding whose
 * public fields hold those views. If a view is absent it throws, naming the first missing id. The
 * root must be a LinearLayout, and that one object is stored twice: as rootView and as
 * llHouseListItemContainer. Nothing in the class changes view content; callers read the fields and
 * fill the views themselves.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tags.TagContainerLayout;
import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.list.HouseListTagLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * Each child is looked up once, in bind, and kept in a final field, so later code reaches the
 * views without searching the tree again. The fields are set only in the constructor and never
 * reassigned.
 */
public final class ModuleHouseItemHouseListWithImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as llHouseListItemContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HouseListTagLayout houseListTag;

  @NonNull
  public final ImageView ivHouseListTagVideoInImage;

  @NonNull
  public final ImageView ivHouseListTagVrInImage;

  @NonNull
  public final ImageView ivHouseListWithImage;

  @NonNull
  public final ImageView ivPriceChange;

  /**
   * This field is not found by id: bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout llHouseListItemContainer;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TagContainerLayout tagsContainer;

  @NonNull
  public final TextView tvHouseListWithImageAgent;

  @NonNull
  public final TextView tvHouseListWithImageCommunity;

  @NonNull
  public final TextView tvHouseListWithImageDate;

  @NonNull
  public final TextView tvHouseListWithImageDescription;

  @NonNull
  public final TextView tvHouseListWithImageDoorNumber;

  @NonNull
  public final TextView tvHouseListWithImagePrice;

  @NonNull
  public final TextView tvHouseListWithImagePriceDescribe;

  @NonNull
  public final ShapeTextView tvNumber;

  @NonNull
  public final TextView tvRemark;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every instance
   * has passed all of bind's null checks.
   */
  private ModuleHouseItemHouseListWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull HouseListTagLayout houseListTag, @NonNull ImageView ivHouseListTagVideoInImage,
      @NonNull ImageView ivHouseListTagVrInImage, @NonNull ImageView ivHouseListWithImage,
      @NonNull ImageView ivPriceChange, @NonNull LinearLayout llHouseListItemContainer,
      @NonNull LinearLayout llTag, @NonNull TagContainerLayout tagsContainer,
      @NonNull TextView tvHouseListWithImageAgent, @NonNull TextView tvHouseListWithImageCommunity,
      @NonNull TextView tvHouseListWithImageDate, @NonNull TextView tvHouseListWithImageDescription,
      @NonNull TextView tvHouseListWithImageDoorNumber,
      @NonNull TextView tvHouseListWithImagePrice,
      @NonNull TextView tvHouseListWithImagePriceDescribe, @NonNull ShapeTextView tvNumber,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.houseListTag = houseListTag;
    this.ivHouseListTagVideoInImage = ivHouseListTagVideoInImage;
    this.ivHouseListTagVrInImage = ivHouseListTagVrInImage;
    this.ivHouseListWithImage = ivHouseListWithImage;
    this.ivPriceChange = ivPriceChange;
    this.llHouseListItemContainer = llHouseListItemContainer;
    this.llTag = llTag;
    this.tagsContainer = tagsContainer;
    this.tvHouseListWithImageAgent = tvHouseListWithImageAgent;
    this.tvHouseListWithImageCommunity = tvHouseListWithImageCommunity;
    this.tvHouseListWithImageDate = tvHouseListWithImageDate;
    this.tvHouseListWithImageDescription = tvHouseListWithImageDescription;
    this.tvHouseListWithImageDoorNumber = tvHouseListWithImageDoorNumber;
    this.tvHouseListWithImagePrice = tvHouseListWithImagePrice;
    this.tvHouseListWithImagePriceDescribe = tvHouseListWithImagePriceDescribe;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete layout type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to a container.
   */
  @NonNull
  public static ModuleHouseItemHouseListWithImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemHouseListWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root rather than the parent,
    // which bind needs. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.module_house_item_house_list_with_image, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required child is missing, the root
    // stays in the parent when the exception propagates.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. findViewById searches the view and all its
   * descendants, so the required ids may sit at any depth in its tree.
   */
  @NonNull
  public static ModuleHouseItemHouseListWithImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step sets id before its null check, so on a break id names exactly the view that
    // failed. The success path returns inside the block, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.house_list_tag;
      // The result is cast to the variable's type, so a view with this id but of a different class
      // causes a ClassCastException rather than a null.
      HouseListTagLayout houseListTag = rootView.findViewById(id);
      if (houseListTag == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_video_in_image;
      ImageView ivHouseListTagVideoInImage = rootView.findViewById(id);
      if (ivHouseListTagVideoInImage == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_vr_in_image;
      ImageView ivHouseListTagVrInImage = rootView.findViewById(id);
      if (ivHouseListTagVrInImage == null) {
        break missingId;
      }

      id = R.id.iv_house_list_with_image;
      ImageView ivHouseListWithImage = rootView.findViewById(id);
      if (ivHouseListWithImage == null) {
        break missingId;
      }

      id = R.id.iv_price_change;
      ImageView ivPriceChange = rootView.findViewById(id);
      if (ivPriceChange == null) {
        break missingId;
      }

      // Casting the root here throws a ClassCastException if the layout root is not a
      // LinearLayout. That happens before llTag or any later view is looked up.
      LinearLayout llHouseListItemContainer = (LinearLayout) rootView;

      id = R.id.llTag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagContainerLayout tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_house_list_with_image_agent;
      TextView tvHouseListWithImageAgent = rootView.findViewById(id);
      if (tvHouseListWithImageAgent == null) {
        break missingId;
      }

      id = R.id.tv_house_list_with_image_community;
      TextView tvHouseListWithImageCommunity = rootView.findViewById(id);
      if (tvHouseListWithImageCommunity == null) {
        break missingId;
      }

      id = R.id.tv_house_list_with_image_date;
      TextView tvHouseListWithImageDate = rootView.findViewById(id);
      if (tvHouseListWithImageDate == null) {
        break missingId;
      }

      id = R.id.tv_house_list_with_image_description;
      TextView tvHouseListWithImageDescription = rootView.findViewById(id);
      if (tvHouseListWithImageDescription == null) {
        break missingId;
      }

      id = R.id.tv_house_list_with_image_door_number;
      TextView tvHouseListWithImageDoorNumber = rootView.findViewById(id);
      if (tvHouseListWithImageDoorNumber == null) {
        break missingId;
      }

      id = R.id.tv_house_list_with_image_price;
      TextView tvHouseListWithImagePrice = rootView.findViewById(id);
      if (tvHouseListWithImagePrice == null) {
        break missingId;
      }

      id = R.id.tv_house_list_with_image_price_describe;
      TextView tvHouseListWithImagePriceDescribe = rootView.findViewById(id);
      if (tvHouseListWithImagePriceDescribe == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      ShapeTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups found their views. The root is passed
      // twice, as rootView and as llHouseListItemContainer.
      return new ModuleHouseItemHouseListWithImageBinding((LinearLayout) rootView, houseListTag,
          ivHouseListTagVideoInImage, ivHouseListTagVrInImage, ivHouseListWithImage, ivPriceChange,
          llHouseListItemContainer, llTag, tagsContainer, tvHouseListWithImageAgent,
          tvHouseListWithImageCommunity, tvHouseListWithImageDate, tvHouseListWithImageDescription,
          tvHouseListWithImageDoorNumber, tvHouseListWithImagePrice,
          tvHouseListWithImagePriceDescribe, tvNumber, tvRemark);
    }
    // getResourceName gives the package:type/entry form. For example, if
    // tv_house_list_with_image_date is absent, the lookups stop there, the message ends with
    // ":id/tv_house_list_with_image_date", and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null or a partly filled binding, so a binding in
    // hand always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
