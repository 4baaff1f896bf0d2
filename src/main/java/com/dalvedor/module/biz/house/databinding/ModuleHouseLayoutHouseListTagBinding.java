/*
 * Holds typed references to the twelve tag views of a house list row: eleven ImageViews and one
 * TextView. Unlike the bindings that take an attach flag, inflate adds the layout's views straight
 * into the given parent and binds that parent. So getRoot returns the caller's container and no
 * root cast is made. bind walks the twelve IDs in declaration order and throws on the first that
 * is absent, naming it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseListTagBinding implements ViewBinding {
  /**
   * Plain View because the root is whichever container the caller supplied or passed to bind; its
   * concrete type is never checked.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHouseListTagElevator;

  @NonNull
  public final ImageView ivHouseListTagFile;

  @NonNull
  public final ImageView ivHouseListTagGarage;

  @NonNull
  public final ImageView ivHouseListTagGrab;

  @NonNull
  public final ImageView ivHouseListTagImageVrVideo;

  @NonNull
  public final ImageView ivHouseListTagKey;

  @NonNull
  public final ImageView ivHouseListTagMicroStation;

  @NonNull
  public final ImageView ivHouseListTagRecommend;

  @NonNull
  public final ImageView ivHouseListTagRefinedDecoration;

  @NonNull
  public final ImageView ivHouseListTagSurvey;

  /**
   * An ImageView in spite of its prefix, since bind looks it up as an ImageView; the layout must
   * hold an image view under this ID.
   */
  @NonNull
  public final ImageView tvHouseListTagRentSale;

  @NonNull
  public final TextView tvHouseListTagSale;

  /**
   * Called only from bind, once every lookup has succeeded, so no field is ever null.
   */
  private ModuleHouseLayoutHouseListTagBinding(@NonNull View rootView,
      @NonNull ImageView ivHouseListTagElevator, @NonNull ImageView ivHouseListTagFile,
      @NonNull ImageView ivHouseListTagGarage, @NonNull ImageView ivHouseListTagGrab,
      @NonNull ImageView ivHouseListTagImageVrVideo, @NonNull ImageView ivHouseListTagKey,
      @NonNull ImageView ivHouseListTagMicroStation, @NonNull ImageView ivHouseListTagRecommend,
      @NonNull ImageView ivHouseListTagRefinedDecoration,
      @NonNull ImageView ivHouseListTagSurvey, @NonNull ImageView tvHouseListTagRentSale,
      @NonNull TextView tvHouseListTagSale) {
    this.rootView = rootView;
    this.ivHouseListTagElevator = ivHouseListTagElevator;
    this.ivHouseListTagFile = ivHouseListTagFile;
    this.ivHouseListTagGarage = ivHouseListTagGarage;
    this.ivHouseListTagGrab = ivHouseListTagGrab;
    this.ivHouseListTagImageVrVideo = ivHouseListTagImageVrVideo;
    this.ivHouseListTagKey = ivHouseListTagKey;
    this.ivHouseListTagMicroStation = ivHouseListTagMicroStation;
    this.ivHouseListTagRecommend = ivHouseListTagRecommend;
    this.ivHouseListTagRefinedDecoration = ivHouseListTagRefinedDecoration;
    this.ivHouseListTagSurvey = ivHouseListTagSurvey;
    this.tvHouseListTagRentSale = tvHouseListTagRentSale;
    this.tvHouseListTagSale = tvHouseListTagSale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required here, with no attach flag, because the layout's views are always added into
   * it.
   */
  @NonNull
  public static ModuleHouseLayoutHouseListTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone is not enforced at run time, so a null parent is rejected here, before
    // any inflation, with a NullPointerException whose message is the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once. Calling this twice
    // on one parent adds a second set of tag views, and bind then returns, for each ID, whichever
    // matching view the search meets first.
    inflater.inflate(R.layout.module_house_layout_house_list_tag, parent);
    // Binds the parent, not the inflated content, because the lookups must run over the container
    // that now holds the tag views.
    return bind(parent);
  }

  @NonNull
  public static ModuleHouseLayoutHouseListTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID before the lookup, so on a break the reported name is the view that
    // was absent. For example, if ivHouseListTagGarage is not found, the two lookups before it
    // have passed and id holds R.id.iv_house_list_tag_garage.
    missingId: {
      id = R.id.iv_house_list_tag_elevator;
      ImageView ivHouseListTagElevator = rootView.findViewById(id);
      if (ivHouseListTagElevator == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_file;
      ImageView ivHouseListTagFile = rootView.findViewById(id);
      if (ivHouseListTagFile == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_garage;
      ImageView ivHouseListTagGarage = rootView.findViewById(id);
      if (ivHouseListTagGarage == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_grab;
      ImageView ivHouseListTagGrab = rootView.findViewById(id);
      if (ivHouseListTagGrab == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_image_vr_video;
      ImageView ivHouseListTagImageVrVideo = rootView.findViewById(id);
      if (ivHouseListTagImageVrVideo == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_key;
      ImageView ivHouseListTagKey = rootView.findViewById(id);
      if (ivHouseListTagKey == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_micro_station;
      ImageView ivHouseListTagMicroStation = rootView.findViewById(id);
      if (ivHouseListTagMicroStation == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_recommend;
      ImageView ivHouseListTagRecommend = rootView.findViewById(id);
      if (ivHouseListTagRecommend == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_refined_decoration;
      ImageView ivHouseListTagRefinedDecoration = rootView.findViewById(id);
      if (ivHouseListTagRefinedDecoration == null) {
        break missingId;
      }

      id = R.id.iv_house_list_tag_survey;
      ImageView ivHouseListTagSurvey = rootView.findViewById(id);
      if (ivHouseListTagSurvey == null) {
        break missingId;
      }

      id = R.id.tv_house_list_tag_rent_sale;
      ImageView tvHouseListTagRentSale = rootView.findViewById(id);
      if (tvHouseListTagRentSale == null) {
        break missingId;
      }

      id = R.id.tv_house_list_tag_sale;
      TextView tvHouseListTagSale = rootView.findViewById(id);
      if (tvHouseListTagSale == null) {
        break missingId;
      }

      // No cast of the root is needed, so any View that contains all twelve IDs is accepted.
      return new ModuleHouseLayoutHouseListTagBinding(rootView, ivHouseListTagElevator,
          ivHouseListTagFile, ivHouseListTagGarage, ivHouseListTagGrab, ivHouseListTagImageVrVideo,
          ivHouseListTagKey, ivHouseListTagMicroStation, ivHouseListTagRecommend,
          ivHouseListTagRefinedDecoration, ivHouseListTagSurvey, tvHouseListTagRentSale,
          tvHouseListTagSale);
    }
    // getResourceName gives the package, type and entry name of the ID, so the message names the
    // resource entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
