/*
 * Holds typed references to the views of the module_house_community_detail_info layout, whose root
 * is a LinearLayout: a title bar, a map view, several containers, a picture pager and many text
 * views. The inflate overloads create the layout and pass its root to bind; callers can also call
 * bind with a root they inflated themselves. bind resolves each required view by id in declaration
 * order and builds the object only after every lookup succeeds. The first absent id aborts binding
 * with an exception that names it. The resulting object is immutable, with one final field per
 * bound view.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.TextureMapView;
import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseCommunityDetailInfoBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. It is typed LinearLayout because bind casts the
   * incoming root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llMapNone;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * The binding only stores this map view and calls nothing on it, so any setup is left to whoever
   * owns the binding.
   */
  @NonNull
  public final TextureMapView tmvMap;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBuildingArea;

  @NonNull
  public final TextView tvBuildingType;

  @NonNull
  public final TextView tvBuildingYear;

  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final TextView tvCommunityAlias;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityPinyin;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvFloorAreaRatio;

  @NonNull
  public final TextView tvGreenRate;

  @NonNull
  public final TextView tvHeating;

  @NonNull
  public final TextView tvHouseHolds;

  @NonNull
  public final TextView tvLandNumber;

  @NonNull
  public final TextView tvMapPlace;

  @NonNull
  public final TextView tvMapTitle;

  @NonNull
  public final TextView tvNaturalType;

  @NonNull
  public final TextView tvOwnerShip;

  @NonNull
  public final TextView tvPicturesCount;

  @NonNull
  public final TextView tvPowerSupplyWay;

  @NonNull
  public final TextView tvPropertyCall;

  @NonNull
  public final TextView tvPropertyCompany;

  @NonNull
  public final TextView tvPropertyMoney;

  @NonNull
  public final TextView tvStructure;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWaterSupplyWay;

  @NonNull
  public final ViewPager vpPictureList;

  /**
   * The parameters are positional and most of them share the TextView type. Reordering them here,
   * or in the call inside bind, still compiles but wires the wrong view to a field, so keep both
   * lists in field declaration order.
   */
  private ModuleHouseCommunityDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPicture, @NonNull LinearLayout llCommunity,
      @NonNull LinearLayout llMapNone, @NonNull TitleBar mTitleBar,
      @NonNull TextureMapView tmvMap, @NonNull TextView tvBlock, @NonNull TextView tvBuildingArea,
      @NonNull TextView tvBuildingType, @NonNull TextView tvBuildingYear,
      @NonNull TextView tvCarCount, @NonNull TextView tvCommunityAlias,
      @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityPinyin,
      @NonNull TextView tvDescription, @NonNull TextView tvDeveloper,
      @NonNull TextView tvFloorAreaRatio, @NonNull TextView tvGreenRate,
      @NonNull TextView tvHeating, @NonNull TextView tvHouseHolds, @NonNull TextView tvLandNumber,
      @NonNull TextView tvMapPlace, @NonNull TextView tvMapTitle, @NonNull TextView tvNaturalType,
      @NonNull TextView tvOwnerShip, @NonNull TextView tvPicturesCount,
      @NonNull TextView tvPowerSupplyWay, @NonNull TextView tvPropertyCall,
      @NonNull TextView tvPropertyCompany, @NonNull TextView tvPropertyMoney,
      @NonNull TextView tvStructure, @NonNull TextView tvType, @NonNull TextView tvWaterSupplyWay,
      @NonNull ViewPager vpPictureList) {
    this.rootView = rootView;
    this.clPicture = clPicture;
    this.llCommunity = llCommunity;
    this.llMapNone = llMapNone;
    this.mTitleBar = mTitleBar;
    this.tmvMap = tmvMap;
    this.tvBlock = tvBlock;
    this.tvBuildingArea = tvBuildingArea;
    this.tvBuildingType = tvBuildingType;
    this.tvBuildingYear = tvBuildingYear;
    this.tvCarCount = tvCarCount;
    this.tvCommunityAlias = tvCommunityAlias;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityPinyin = tvCommunityPinyin;
    this.tvDescription = tvDescription;
    this.tvDeveloper = tvDeveloper;
    this.tvFloorAreaRatio = tvFloorAreaRatio;
    this.tvGreenRate = tvGreenRate;
    this.tvHeating = tvHeating;
    this.tvHouseHolds = tvHouseHolds;
    this.tvLandNumber = tvLandNumber;
    this.tvMapPlace = tvMapPlace;
    this.tvMapTitle = tvMapTitle;
    this.tvNaturalType = tvNaturalType;
    this.tvOwnerShip = tvOwnerShip;
    this.tvPicturesCount = tvPicturesCount;
    this.tvPowerSupplyWay = tvPowerSupplyWay;
    this.tvPropertyCall = tvPropertyCall;
    this.tvPropertyCompany = tvPropertyCompany;
    this.tvPropertyMoney = tvPropertyMoney;
    this.tvStructure = tvStructure;
    this.tvType = tvType;
    this.tvWaterSupplyWay = tvWaterSupplyWay;
    this.vpPictureList = vpPictureList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ModuleHouseCommunityDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseCommunityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned instead of the parent because attachToRoot is false. Attaching is then
    // done by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_house_community_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseCommunityDetailInfoBinding bind(@NonNull View rootView) {
    // id always holds the resource id currently being looked up, so after an early break it names
    // the first absent view. For example, if clPicture through tvBuildingYear are found but
    // tvCarCount is not, id equals R.id.tvCarCount when control reaches the throw below.
    int id;
    missingId: {
      // Lookups run in field declaration order, and that order decides which id is reported when
      // several views are missing.
      id = R.id.clPicture;
      // findViewById searches the root and all of its descendants and casts the match to the
      // variable's type. If the view with this id is of a different class, the assignment throws
      // ClassCastException instead of taking the break.
      ConstraintLayout clPicture = rootView.findViewById(id);
      if (clPicture == null) {
        break missingId;
      }

      id = R.id.llCommunity;
      LinearLayout llCommunity = rootView.findViewById(id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.llMapNone;
      LinearLayout llMapNone = rootView.findViewById(id);
      if (llMapNone == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      // The map view is resolved exactly like the other children and must be present for binding
      // to succeed.
      id = R.id.tmvMap;
      TextureMapView tmvMap = rootView.findViewById(id);
      if (tmvMap == null) {
        break missingId;
      }

      // Each text view below goes through the same find-then-check step. Adding a view to the
      // layout means adding a field, a constructor parameter, a lookup and a matching argument in
      // the same position.
      id = R.id.tvBlock;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvBuildingArea;
      TextView tvBuildingArea = rootView.findViewById(id);
      if (tvBuildingArea == null) {
        break missingId;
      }

      id = R.id.tvBuildingType;
      TextView tvBuildingType = rootView.findViewById(id);
      if (tvBuildingType == null) {
        break missingId;
      }

      id = R.id.tvBuildingYear;
      TextView tvBuildingYear = rootView.findViewById(id);
      if (tvBuildingYear == null) {
        break missingId;
      }

      id = R.id.tvCarCount;
      TextView tvCarCount = rootView.findViewById(id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tvCommunityAlias;
      TextView tvCommunityAlias = rootView.findViewById(id);
      if (tvCommunityAlias == null) {
        break missingId;
      }

      id = R.id.tvCommunityName;
      TextView tvCommunityName = rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tvCommunityPinyin;
      TextView tvCommunityPinyin = rootView.findViewById(id);
      if (tvCommunityPinyin == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDeveloper;
      TextView tvDeveloper = rootView.findViewById(id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tvFloorAreaRatio;
      TextView tvFloorAreaRatio = rootView.findViewById(id);
      if (tvFloorAreaRatio == null) {
        break missingId;
      }

      id = R.id.tvGreenRate;
      TextView tvGreenRate = rootView.findViewById(id);
      if (tvGreenRate == null) {
        break missingId;
      }

      id = R.id.tvHeating;
      TextView tvHeating = rootView.findViewById(id);
      if (tvHeating == null) {
        break missingId;
      }

      id = R.id.tvHouseHolds;
      TextView tvHouseHolds = rootView.findViewById(id);
      if (tvHouseHolds == null) {
        break missingId;
      }

      id = R.id.tvLandNumber;
      TextView tvLandNumber = rootView.findViewById(id);
      if (tvLandNumber == null) {
        break missingId;
      }

      id = R.id.tvMapPlace;
      TextView tvMapPlace = rootView.findViewById(id);
      if (tvMapPlace == null) {
        break missingId;
      }

      id = R.id.tvMapTitle;
      TextView tvMapTitle = rootView.findViewById(id);
      if (tvMapTitle == null) {
        break missingId;
      }

      id = R.id.tvNaturalType;
      TextView tvNaturalType = rootView.findViewById(id);
      if (tvNaturalType == null) {
        break missingId;
      }

      id = R.id.tvOwnerShip;
      TextView tvOwnerShip = rootView.findViewById(id);
      if (tvOwnerShip == null) {
        break missingId;
      }

      id = R.id.tvPicturesCount;
      TextView tvPicturesCount = rootView.findViewById(id);
      if (tvPicturesCount == null) {
        break missingId;
      }

      id = R.id.tvPowerSupplyWay;
      TextView tvPowerSupplyWay = rootView.findViewById(id);
      if (tvPowerSupplyWay == null) {
        break missingId;
      }

      id = R.id.tvPropertyCall;
      TextView tvPropertyCall = rootView.findViewById(id);
      if (tvPropertyCall == null) {
        break missingId;
      }

      id = R.id.tvPropertyCompany;
      TextView tvPropertyCompany = rootView.findViewById(id);
      if (tvPropertyCompany == null) {
        break missingId;
      }

      id = R.id.tvPropertyMoney;
      TextView tvPropertyMoney = rootView.findViewById(id);
      if (tvPropertyMoney == null) {
        break missingId;
      }

      id = R.id.tvStructure;
      TextView tvStructure = rootView.findViewById(id);
      if (tvStructure == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWaterSupplyWay;
      TextView tvWaterSupplyWay = rootView.findViewById(id);
      if (tvWaterSupplyWay == null) {
        break missingId;
      }

      // This is the last required lookup. Because the object is built only after it succeeds, a
      // partly bound instance is never returned.
      id = R.id.vpPictureList;
      ViewPager vpPictureList = rootView.findViewById(id);
      if (vpPictureList == null) {
        break missingId;
      }

      // This line is reached only when every lookup found its view. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ModuleHouseCommunityDetailInfoBinding((LinearLayout) rootView, clPicture,
          llCommunity, llMapNone, mTitleBar, tmvMap, tvBlock, tvBuildingArea, tvBuildingType,
          tvBuildingYear, tvCarCount, tvCommunityAlias, tvCommunityName, tvCommunityPinyin,
          tvDescription, tvDeveloper, tvFloorAreaRatio, tvGreenRate, tvHeating, tvHouseHolds,
          tvLandNumber, tvMapPlace, tvMapTitle, tvNaturalType, tvOwnerShip, tvPicturesCount,
          tvPowerSupplyWay, tvPropertyCall, tvPropertyCompany, tvPropertyMoney, tvStructure, tvType,
          tvWaterSupplyWay, vpPictureList);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tvCarCount". It is thrown as a NullPointerException, so
    // code catching that type also catches this failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
