/*
 * Binds the web_indihousedetailview layout to typed references. inflate builds the view tree and
 * hands its root to bind, which looks up twenty-seven child views by ID and passes them, with the
 * root, to the private constructor. Each lookup happens once, so the public final fields keep
 * pointing at the same views for the life of the binding. The lookups run in a fixed order and
 * stop at the first absent view, whose resource name goes into a NullPointerException. Callers
 * reach the outermost view through getRoot.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.custom.widget.CircleImageView;
import com.dalvedor.soft.android.presentation.R;

public final class WebIndihousedetailviewBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. bind fills it by
   * casting the passed-in view to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field below is set once by bind from a findViewById lookup and is never null once
   * the binding exists. Field names differ from the layout IDs in places, such as ivCallPhoneText
   * for ivCallPhone_text.
   */
  @NonNull
  public final LinearLayout Panel;

  /**
   * Declared as CircleImageView, so the view under ib_mortgage_calculator must be that type or a
   * subclass. Otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView ibMortgageCalculator;

  @NonNull
  public final ImageView ivCallPhoneText;

  /**
   * Typed as CircleImageView like ibMortgageCalculator, so the view with ID ivEditStatus is held
   * to the same type rule.
   */
  @NonNull
  public final CircleImageView ivEditStatus;

  @NonNull
  public final ImageView ivFromWeb;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBuildingType;

  @NonNull
  public final TextView tvBuiltYear;

  @NonNull
  public final TextView tvBusinessState;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDecoration;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHouseNumber;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLastRefreshTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPubDesc;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvRentType;

  @NonNull
  public final TextView tvRoomCount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument arrives non-null and
   * in the same order as the fields.
   */
  private WebIndihousedetailviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Panel, @NonNull CircleImageView ibMortgageCalculator,
      @NonNull ImageView ivCallPhoneText, @NonNull CircleImageView ivEditStatus,
      @NonNull ImageView ivFromWeb, @NonNull LinearLayout text, @NonNull TitleBar titleBar,
      @NonNull TextView tvArea, @NonNull TextView tvBlock, @NonNull TextView tvBuildingType,
      @NonNull TextView tvBuiltYear, @NonNull TextView tvBusinessState,
      @NonNull TextView tvCommunity, @NonNull TextView tvDecoration, @NonNull TextView tvDirection,
      @NonNull TextView tvFloor, @NonNull TextView tvHouseNumber, @NonNull TextView tvImage,
      @NonNull TextView tvLastRefreshTime, @NonNull TextView tvPayType, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvPubDesc, @NonNull TextView tvPublishTime,
      @NonNull TextView tvRentType, @NonNull TextView tvRoomCount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.Panel = Panel;
    this.ibMortgageCalculator = ibMortgageCalculator;
    this.ivCallPhoneText = ivCallPhoneText;
    this.ivEditStatus = ivEditStatus;
    this.ivFromWeb = ivFromWeb;
    this.text = text;
    this.titleBar = titleBar;
    this.tvArea = tvArea;
    this.tvBlock = tvBlock;
    this.tvBuildingType = tvBuildingType;
    this.tvBuiltYear = tvBuiltYear;
    this.tvBusinessState = tvBusinessState;
    this.tvCommunity = tvCommunity;
    this.tvDecoration = tvDecoration;
    this.tvDirection = tvDirection;
    this.tvFloor = tvFloor;
    this.tvHouseNumber = tvHouseNumber;
    this.tvImage = tvImage;
    this.tvLastRefreshTime = tvLastRefreshTime;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPubDesc = tvPubDesc;
    this.tvPublishTime = tvPublishTime;
    this.tvRentType = tvRentType;
    this.tvRoomCount = tvRoomCount;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the view that bind received, not a child, so attaching it places the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static WebIndihousedetailviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToParent false: parent only supplies the root's layout
   * params, and the root is added by hand afterwards. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static WebIndihousedetailviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_indihousedetailview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field is required, so one absent ID stops the whole binding. rootView must be an
   * inflated web_indihousedetailview tree or an equivalent one carrying all the IDs.
   */
  @NonNull
  public static WebIndihousedetailviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the ID of the first missing view.
    int id;
    // Lookups run in field order. For example, if both tvArea and tvStatus are absent, tvArea is
    // checked first, so the exception names tvArea and tvStatus is never searched.
    missingId: {
      id = R.id.Panel;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. A null result is the only condition that breaks out of the block.
      LinearLayout Panel = rootView.findViewById(id);
      if (Panel == null) {
        break missingId;
      }

      id = R.id.ib_mortgage_calculator;
      CircleImageView ibMortgageCalculator = rootView.findViewById(id);
      if (ibMortgageCalculator == null) {
        break missingId;
      }

      id = R.id.ivCallPhone_text;
      ImageView ivCallPhoneText = rootView.findViewById(id);
      if (ivCallPhoneText == null) {
        break missingId;
      }

      id = R.id.ivEditStatus;
      CircleImageView ivEditStatus = rootView.findViewById(id);
      if (ivEditStatus == null) {
        break missingId;
      }

      id = R.id.iv_from_web;
      ImageView ivFromWeb = rootView.findViewById(id);
      if (ivFromWeb == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // This ID comes from com.dalvedor.optimize.R, not the R imported above, so the layout's title
      // bar must carry that ID.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvBuildingType;
      TextView tvBuildingType = rootView.findViewById(id);
      if (tvBuildingType == null) {
        break missingId;
      }

      id = R.id.tvBuiltYear;
      TextView tvBuiltYear = rootView.findViewById(id);
      if (tvBuiltYear == null) {
        break missingId;
      }

      id = R.id.tvBusinessState;
      TextView tvBusinessState = rootView.findViewById(id);
      if (tvBusinessState == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvDecoration;
      TextView tvDecoration = rootView.findViewById(id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvHouseNumber;
      TextView tvHouseNumber = rootView.findViewById(id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      // tvImage and tvStatus take their IDs from com.dalvedor.soft.android.Presentation.R rather than
      // the imported R, so the layout's views must carry those IDs.
      id = com.dalvedor.soft.android.Presentation.R.id.tvImage;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvLastRefreshTime;
      TextView tvLastRefreshTime = rootView.findViewById(id);
      if (tvLastRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvPubDesc;
      TextView tvPubDesc = rootView.findViewById(id);
      if (tvPubDesc == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_rent_type;
      TextView tvRentType = rootView.findViewById(id);
      if (tvRentType == null) {
        break missingId;
      }

      id = R.id.tvRoomCount;
      TextView tvRoomCount = rootView.findViewById(id);
      if (tvRoomCount == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view. The cast assumes the root itself
      // is a LinearLayout.
      return new WebIndihousedetailviewBinding((LinearLayout) rootView, Panel,
          ibMortgageCalculator, ivCallPhoneText, ivEditStatus, ivFromWeb, text, titleBar, tvArea,
          tvBlock, tvBuildingType, tvBuiltYear, tvBusinessState, tvCommunity, tvDecoration,
          tvDirection, tvFloor, tvHouseNumber, tvImage, tvLastRefreshTime, tvPayType, tvPrice,
          tvPriceUnit, tvPubDesc, tvPublishTime, tvRentType, tvRoomCount, tvStatus);
    }
    // Control lands here only through a break, so id is the first ID that was not found.
    // getResourceName turns it into the package:type/entry form, ending in id/tvBlock when that
    // view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; callers get an exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
