/*
 * Holds typed references to the views of the layout module_house_layout_house_housedetail_info.
 * Callers use either inflate, which builds the layout and passes its root to bind, or bind
 * directly on a root they already have. bind looks up each required view by id in a fixed order
 * and hands them all to the private constructor. The root must be a LinearLayout, and that same
 * object is also exposed as llInfoRoot. If any required view is absent, bind stops at the first
 * one and throws a NullPointerException naming that resource, so no half-filled binding is ever
 * returned.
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

/**
 * Every reference is final and set once in the constructor, so an instance is tied to the one root
 * it was bound to; binding a different root needs a new instance.
 */
public final class ModuleHouseLayoutHouseHousedetailInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.custom_field_container, an id spelled differently from the field name, so a
   * search for the field name alone will not find it in the XML.
   */
  @NonNull
  public final LinearLayout customFieldContainer;

  /**
   * Found under R.id.field_container.
   */
  @NonNull
  public final LinearLayout fieldContainer;

  @NonNull
  public final ImageView ivRefinedDecoration;

  @NonNull
  public final LinearLayout llAreaInfo;

  /**
   * Found under R.id.ll_certificate.
   */
  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llDelegateRent;

  @NonNull
  public final LinearLayout llInfoMore;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout llInfoRoot;

  @NonNull
  public final LinearLayout llRoomCount;

  @NonNull
  public final LinearLayout llSpecial;

  /**
   * Found under R.id.rent_field.
   */
  @NonNull
  public final LinearLayout rentField;

  /**
   * Found under R.id.second_field.
   */
  @NonNull
  public final LinearLayout secondField;

  /**
   * Typed as the library's TagContainerLayout, so the view under R.id.tagsContainer must be that
   * class or a subclass.
   */
  @NonNull
  public final TagContainerLayout tagsContainer;

  @NonNull
  public final TextView tvAreaInfo;

  @NonNull
  public final TextView tvInfoCertificate;

  @NonNull
  public final TextView tvInfoDecoration;

  @NonNull
  public final TextView tvInfoDelegate;

  @NonNull
  public final TextView tvInfoDelegateRent;

  @NonNull
  public final TextView tvInfoDoorplate;

  @NonNull
  public final TextView tvInfoEquity;

  @NonNull
  public final TextView tvInfoEra;

  @NonNull
  public final TextView tvInfoFacility;

  @NonNull
  public final TextView tvInfoFloor;

  @NonNull
  public final TextView tvInfoForegift;

  @NonNull
  public final TextView tvInfoGarage;

  @NonNull
  public final TextView tvInfoKeys;

  @NonNull
  public final TextView tvInfoMinRentTime;

  @NonNull
  public final TextView tvInfoNature;

  @NonNull
  public final TextView tvInfoOnly;

  @NonNull
  public final TextView tvInfoOriented;

  @NonNull
  public final TextView tvInfoPayType;

  @NonNull
  public final TextView tvInfoPayTypeRent;

  @NonNull
  public final TextView tvInfoPreview;

  @NonNull
  public final TextView tvInfoRemark;

  @NonNull
  public final TextView tvInfoRemarkLabel;

  @NonNull
  public final TextView tvInfoRight;

  @NonNull
  public final TextView tvInfoScale;

  @NonNull
  public final TextView tvInfoSerial;

  @NonNull
  public final TextView tvInfoSituation;

  @NonNull
  public final TextView tvInfoSituationRent;

  @NonNull
  public final TextView tvInfoStatus;

  @NonNull
  public final TextView tvInfoType;

  @NonNull
  public final TextView tvInfoWarn;

  @NonNull
  public final TextView tvRentEndTime;

  @NonNull
  public final TextView tvRoomInfo;

  /**
   * Typed only as View, so any view class under R.id.viewDividerSpecial is accepted.
   */
  @NonNull
  public final View viewDividerSpecial;

  /**
   * Private, so bind is the only way to create an instance. All arguments are positional and many
   * share the type TextView, so the order in the call inside bind must match this list exactly;
   * swapping two TextViews still compiles but wires the wrong views.
   */
  private ModuleHouseLayoutHouseHousedetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customFieldContainer, @NonNull LinearLayout fieldContainer,
      @NonNull ImageView ivRefinedDecoration, @NonNull LinearLayout llAreaInfo,
      @NonNull LinearLayout llCertificate, @NonNull LinearLayout llDelegateRent,
      @NonNull LinearLayout llInfoMore, @NonNull LinearLayout llInfoRoot,
      @NonNull LinearLayout llRoomCount, @NonNull LinearLayout llSpecial,
      @NonNull LinearLayout rentField, @NonNull LinearLayout secondField,
      @NonNull TagContainerLayout tagsContainer, @NonNull TextView tvAreaInfo,
      @NonNull TextView tvInfoCertificate, @NonNull TextView tvInfoDecoration,
      @NonNull TextView tvInfoDelegate, @NonNull TextView tvInfoDelegateRent,
      @NonNull TextView tvInfoDoorplate, @NonNull TextView tvInfoEquity, @NonNull TextView tvInfoEra,
      @NonNull TextView tvInfoFacility, @NonNull TextView tvInfoFloor,
      @NonNull TextView tvInfoForegift, @NonNull TextView tvInfoGarage, @NonNull TextView tvInfoKeys,
      @NonNull TextView tvInfoMinRentTime, @NonNull TextView tvInfoNature,
      @NonNull TextView tvInfoOnly, @NonNull TextView tvInfoOriented, @NonNull TextView tvInfoPayType,
      @NonNull TextView tvInfoPayTypeRent, @NonNull TextView tvInfoPreview,
      @NonNull TextView tvInfoRemark, @NonNull TextView tvInfoRemarkLabel,
      @NonNull TextView tvInfoRight, @NonNull TextView tvInfoScale, @NonNull TextView tvInfoSerial,
      @NonNull TextView tvInfoSituation, @NonNull TextView tvInfoSituationRent,
      @NonNull TextView tvInfoStatus, @NonNull TextView tvInfoType, @NonNull TextView tvInfoWarn,
      @NonNull TextView tvRentEndTime, @NonNull TextView tvRoomInfo,
      @NonNull View viewDividerSpecial) {
    // rootView and llInfoRoot receive the same object from bind.
    this.rootView = rootView;
    this.customFieldContainer = customFieldContainer;
    this.fieldContainer = fieldContainer;
    this.ivRefinedDecoration = ivRefinedDecoration;
    this.llAreaInfo = llAreaInfo;
    this.llCertificate = llCertificate;
    this.llDelegateRent = llDelegateRent;
    this.llInfoMore = llInfoMore;
    this.llInfoRoot = llInfoRoot;
    this.llRoomCount = llRoomCount;
    this.llSpecial = llSpecial;
    this.rentField = rentField;
    this.secondField = secondField;
    this.tagsContainer = tagsContainer;
    this.tvAreaInfo = tvAreaInfo;
    this.tvInfoCertificate = tvInfoCertificate;
    this.tvInfoDecoration = tvInfoDecoration;
    this.tvInfoDelegate = tvInfoDelegate;
    this.tvInfoDelegateRent = tvInfoDelegateRent;
    this.tvInfoDoorplate = tvInfoDoorplate;
    this.tvInfoEquity = tvInfoEquity;
    this.tvInfoEra = tvInfoEra;
    this.tvInfoFacility = tvInfoFacility;
    this.tvInfoFloor = tvInfoFloor;
    this.tvInfoForegift = tvInfoForegift;
    this.tvInfoGarage = tvInfoGarage;
    this.tvInfoKeys = tvInfoKeys;
    this.tvInfoMinRentTime = tvInfoMinRentTime;
    this.tvInfoNature = tvInfoNature;
    this.tvInfoOnly = tvInfoOnly;
    this.tvInfoOriented = tvInfoOriented;
    this.tvInfoPayType = tvInfoPayType;
    this.tvInfoPayTypeRent = tvInfoPayTypeRent;
    this.tvInfoPreview = tvInfoPreview;
    this.tvInfoRemark = tvInfoRemark;
    this.tvInfoRemarkLabel = tvInfoRemarkLabel;
    this.tvInfoRight = tvInfoRight;
    this.tvInfoScale = tvInfoScale;
    this.tvInfoSerial = tvInfoSerial;
    this.tvInfoSituation = tvInfoSituation;
    this.tvInfoSituationRent = tvInfoSituationRent;
    this.tvInfoStatus = tvInfoStatus;
    this.tvInfoType = tvInfoType;
    this.tvInfoWarn = tvInfoWarn;
    this.tvRentEndTime = tvRentEndTime;
    this.tvRoomInfo = tvRoomInfo;
    this.viewDividerSpecial = viewDividerSpecial;
  }

  /**
   * Returns the exact view passed to bind, or the one inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. With no parent, LayoutInflater cannot resolve the root's
   * layout_* attributes against a container, so those parameters are dropped until the view is
   * added somewhere.
   */
  @NonNull
  public static ModuleHouseLayoutHouseHousedetailInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called
   * unconditionally.
   */
  @NonNull
  public static ModuleHouseLayoutHouseHousedetailInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater would otherwise return
    // the parent rather than the layout's own root, and bind needs the root. Passing parent still
    // lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.module_house_layout_house_housedetail_info, parent, false);
    if (attachToParent) {
      // Adds the view after inflation so the attach step keeps the layout root in hand.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains, among itself and its descendants, every id
   * listed below. findViewById returns the first match in that subtree, so a duplicated id binds
   * whichever view comes first.
   */
  @NonNull
  public static ModuleHouseLayoutHouseHousedetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: each failed lookup breaks out past the return straight to the throw. The
    // variable id always holds the last id tried, so the message names the first missing view. For
    // example, if custom_field_container is found but field_container is not, the break happens
    // while id equals R.id.field_container, and the message names that resource.
    missingId: {
      // Each step assigns id before the lookup, so the error report stays correct whichever lookup
      // fails.
      id = R.id.custom_field_container;
      // findViewById's result is cast to the declared type on assignment. A view of a different
      // class under this id throws ClassCastException here rather than breaking out as missing.
      LinearLayout customFieldContainer = rootView.findViewById(id);
      if (customFieldContainer == null) {
        break missingId;
      }

      id = R.id.field_container;
      LinearLayout fieldContainer = rootView.findViewById(id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.ivRefinedDecoration;
      ImageView ivRefinedDecoration = rootView.findViewById(id);
      if (ivRefinedDecoration == null) {
        break missingId;
      }

      id = R.id.llAreaInfo;
      LinearLayout llAreaInfo = rootView.findViewById(id);
      if (llAreaInfo == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = rootView.findViewById(id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.llDelegateRent;
      LinearLayout llDelegateRent = rootView.findViewById(id);
      if (llDelegateRent == null) {
        break missingId;
      }

      id = R.id.llInfoMore;
      LinearLayout llInfoMore = rootView.findViewById(id);
      if (llInfoMore == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Because this comes after seven lookups, a root
      // that is not a LinearLayout but also lacks one of those earlier views reports the missing
      // id instead of a ClassCastException.
      LinearLayout llInfoRoot = (LinearLayout) rootView;

      id = R.id.llRoomCount;
      LinearLayout llRoomCount = rootView.findViewById(id);
      if (llRoomCount == null) {
        break missingId;
      }

      id = R.id.llSpecial;
      LinearLayout llSpecial = rootView.findViewById(id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.rent_field;
      LinearLayout rentField = rootView.findViewById(id);
      if (rentField == null) {
        break missingId;
      }

      id = R.id.second_field;
      LinearLayout secondField = rootView.findViewById(id);
      if (secondField == null) {
        break missingId;
      }

      // A view under this id that is not a TagContainerLayout fails with ClassCastException at
      // this assignment, not with the missing-id message.
      id = R.id.tagsContainer;
      TagContainerLayout tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tvAreaInfo;
      TextView tvAreaInfo = rootView.findViewById(id);
      if (tvAreaInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoCertificate;
      TextView tvInfoCertificate = rootView.findViewById(id);
      if (tvInfoCertificate == null) {
        break missingId;
      }

      id = R.id.tvInfoDecoration;
      TextView tvInfoDecoration = rootView.findViewById(id);
      if (tvInfoDecoration == null) {
        break missingId;
      }

      id = R.id.tvInfoDelegate;
      TextView tvInfoDelegate = rootView.findViewById(id);
      if (tvInfoDelegate == null) {
        break missingId;
      }

      id = R.id.tvInfoDelegateRent;
      TextView tvInfoDelegateRent = rootView.findViewById(id);
      if (tvInfoDelegateRent == null) {
        break missingId;
      }

      id = R.id.tvInfoDoorplate;
      TextView tvInfoDoorplate = rootView.findViewById(id);
      if (tvInfoDoorplate == null) {
        break missingId;
      }

      id = R.id.tvInfoEquity;
      TextView tvInfoEquity = rootView.findViewById(id);
      if (tvInfoEquity == null) {
        break missingId;
      }

      id = R.id.tvInfoEra;
      TextView tvInfoEra = rootView.findViewById(id);
      if (tvInfoEra == null) {
        break missingId;
      }

      id = R.id.tvInfoFacility;
      TextView tvInfoFacility = rootView.findViewById(id);
      if (tvInfoFacility == null) {
        break missingId;
      }

      id = R.id.tvInfoFloor;
      TextView tvInfoFloor = rootView.findViewById(id);
      if (tvInfoFloor == null) {
        break missingId;
      }

      id = R.id.tvInfoForegift;
      TextView tvInfoForegift = rootView.findViewById(id);
      if (tvInfoForegift == null) {
        break missingId;
      }

      id = R.id.tvInfoGarage;
      TextView tvInfoGarage = rootView.findViewById(id);
      if (tvInfoGarage == null) {
        break missingId;
      }

      id = R.id.tvInfoKeys;
      TextView tvInfoKeys = rootView.findViewById(id);
      if (tvInfoKeys == null) {
        break missingId;
      }

      id = R.id.tvInfoMinRentTime;
      TextView tvInfoMinRentTime = rootView.findViewById(id);
      if (tvInfoMinRentTime == null) {
        break missingId;
      }

      id = R.id.tvInfoNature;
      TextView tvInfoNature = rootView.findViewById(id);
      if (tvInfoNature == null) {
        break missingId;
      }

      id = R.id.tvInfoOnly;
      TextView tvInfoOnly = rootView.findViewById(id);
      if (tvInfoOnly == null) {
        break missingId;
      }

      id = R.id.tvInfoOriented;
      TextView tvInfoOriented = rootView.findViewById(id);
      if (tvInfoOriented == null) {
        break missingId;
      }

      id = R.id.tvInfoPayType;
      TextView tvInfoPayType = rootView.findViewById(id);
      if (tvInfoPayType == null) {
        break missingId;
      }

      id = R.id.tvInfoPayTypeRent;
      TextView tvInfoPayTypeRent = rootView.findViewById(id);
      if (tvInfoPayTypeRent == null) {
        break missingId;
      }

      id = R.id.tvInfoPreview;
      TextView tvInfoPreview = rootView.findViewById(id);
      if (tvInfoPreview == null) {
        break missingId;
      }

      // tvInfoRemark and tvInfoRemarkLabel are separate required lookups; a layout holding only
      // one of them fails at the other.
      id = R.id.tvInfoRemark;
      TextView tvInfoRemark = rootView.findViewById(id);
      if (tvInfoRemark == null) {
        break missingId;
      }

      id = R.id.tvInfoRemarkLabel;
      TextView tvInfoRemarkLabel = rootView.findViewById(id);
      if (tvInfoRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvInfoRight;
      TextView tvInfoRight = rootView.findViewById(id);
      if (tvInfoRight == null) {
        break missingId;
      }

      id = R.id.tvInfoScale;
      TextView tvInfoScale = rootView.findViewById(id);
      if (tvInfoScale == null) {
        break missingId;
      }

      id = R.id.tvInfoSerial;
      TextView tvInfoSerial = rootView.findViewById(id);
      if (tvInfoSerial == null) {
        break missingId;
      }

      id = R.id.tvInfoSituation;
      TextView tvInfoSituation = rootView.findViewById(id);
      if (tvInfoSituation == null) {
        break missingId;
      }

      id = R.id.tvInfoSituationRent;
      TextView tvInfoSituationRent = rootView.findViewById(id);
      if (tvInfoSituationRent == null) {
        break missingId;
      }

      id = R.id.tvInfoStatus;
      TextView tvInfoStatus = rootView.findViewById(id);
      if (tvInfoStatus == null) {
        break missingId;
      }

      id = R.id.tvInfoType;
      TextView tvInfoType = rootView.findViewById(id);
      if (tvInfoType == null) {
        break missingId;
      }

      id = R.id.tvInfoWarn;
      TextView tvInfoWarn = rootView.findViewById(id);
      if (tvInfoWarn == null) {
        break missingId;
      }

      id = R.id.tvRentEndTime;
      TextView tvRentEndTime = rootView.findViewById(id);
      if (tvRentEndTime == null) {
        break missingId;
      }

      id = R.id.tvRoomInfo;
      TextView tvRoomInfo = rootView.findViewById(id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      // Being typed as View, this lookup can fail only by being absent, never by class mismatch.
      id = R.id.viewDividerSpecial;
      View viewDividerSpecial = rootView.findViewById(id);
      if (viewDividerSpecial == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once for llInfoRoot. The
      // argument order must follow the constructor's parameter list.
      return new ModuleHouseLayoutHouseHousedetailInfoBinding((LinearLayout) rootView,
          customFieldContainer, fieldContainer, ivRefinedDecoration, llAreaInfo, llCertificate,
          llDelegateRent, llInfoMore, llInfoRoot, llRoomCount, llSpecial, rentField, secondField,
          tagsContainer, tvAreaInfo, tvInfoCertificate, tvInfoDecoration, tvInfoDelegate,
          tvInfoDelegateRent, tvInfoDoorplate, tvInfoEquity, tvInfoEra, tvInfoFacility, tvInfoFloor,
          tvInfoForegift, tvInfoGarage, tvInfoKeys, tvInfoMinRentTime, tvInfoNature, tvInfoOnly,
          tvInfoOriented, tvInfoPayType, tvInfoPayTypeRent, tvInfoPreview, tvInfoRemark,
          tvInfoRemarkLabel, tvInfoRight, tvInfoScale, tvInfoSerial, tvInfoSituation,
          tvInfoSituationRent, tvInfoStatus, tvInfoType, tvInfoWarn, tvRentEndTime, tvRoomInfo,
          viewDividerSpecial);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need a null check, and every public
    // field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
