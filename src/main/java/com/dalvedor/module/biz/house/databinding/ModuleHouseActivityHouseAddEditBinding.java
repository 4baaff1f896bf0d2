/*
 * Gives typed, non-null access to the views of the layout module_house_activity_house_add_edit, so
 * other code reads fields instead of calling findViewById itself. The inflate methods build the
 * view tree from that layout and hand its root to bind. bind looks up every required id in a fixed
 * order and, only when each one is found, passes the views to the private constructor. If any id
 * is absent, bind stops at that id and throws, so no instance ever holds a null view. Instances
 * keep no state beyond these final references, and the root must be a LinearLayout.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.addedit.RowDoorNumberView;
import com.dalvedor.module.biz.house.addedit.RowElevatorView;
import com.dalvedor.module.biz.house.addedit.RowInputView;
import com.dalvedor.module.biz.house.addedit.RowMultiInputView;
import com.dalvedor.module.biz.house.addedit.RowRentView;
import com.dalvedor.module.biz.house.addedit.RowSelectView;
import com.dalvedor.module.biz.house.addedit.RowTagView;
import com.dalvedor.module.biz.house.view.CustomerInfoView;
import com.dalvedor.module.biz.house.view.CustomerSecretCommentView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the LinearLayout root. Every
 * public field is final and set once in the constructor, which only bind calls, so a held instance
 * always points at the views of one inflated tree.
 */
public final class ModuleHouseActivityHouseAddEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so a root of another class fails in bind with a ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRentEndTime;

  @NonNull
  public final CustomerInfoView customerInfoView;

  @NonNull
  public final CustomerSecretCommentView customerSecretCommentView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHouseAddRowSelectArrow;

  @NonNull
  public final ImageView ivRentEndTimeArrow;

  @NonNull
  public final RowDoorNumberView rowAddEditHouseDoorNumberView;

  @NonNull
  public final ConstraintLayout rowAddEditHouseTakePhoto;

  @NonNull
  public final RowElevatorView rowElevatorView;

  @NonNull
  public final RowInputView rowInputAvailableTime;

  @NonNull
  public final RowInputView rowInputBasePrice;

  @NonNull
  public final RowInputView rowInputCertificate;

  @NonNull
  public final RowInputView rowInputNumber;

  @NonNull
  public final RowInputView rowInputPricePerMeter;

  @NonNull
  public final RowInputView rowInputPriceTotal;

  @NonNull
  public final RowInputView rowInputRentAvailableTime;

  @NonNull
  public final RowMultiInputView rowMultiFloor;

  @NonNull
  public final RowMultiInputView rowMultiInputArea;

  @NonNull
  public final RowMultiInputView rowMultiKitchenType;

  @NonNull
  public final RowMultiInputView rowMultiRoomType;

  @NonNull
  public final RowRentView rowRentView;

  @NonNull
  public final RowSelectView rowSelectCommunity;

  @NonNull
  public final RowSelectView rowSelectCustomFields1;

  @NonNull
  public final RowSelectView rowSelectCustomFields2;

  @NonNull
  public final RowSelectView rowSelectCustomFields3;

  @NonNull
  public final RowSelectView rowSelectDecoration;

  @NonNull
  public final RowSelectView rowSelectDirection;

  @NonNull
  public final RowSelectView rowSelectHouseBuildingType;

  @NonNull
  public final RowSelectView rowSelectHouseFacilities;

  @NonNull
  public final RowSelectView rowSelectHouseGarage;

  @NonNull
  public final RowSelectView rowSelectHouseKeyManagement;

  @NonNull
  public final RowSelectView rowSelectHouseModifier;

  @NonNull
  public final RowSelectView rowSelectHouseOwnership;

  @NonNull
  public final RowSelectView rowSelectHouseRemark;

  @NonNull
  public final RowSelectView rowSelectHouseSource;

  @NonNull
  public final RowSelectView rowSelectHouseState;

  @NonNull
  public final RowSelectView rowSelectHouseStructure;

  /**
   * Named like the RowSelectView rows but declared as RowTagView, matching the class bind asks
   * findViewById for. Code that handles the rowSelect fields as one group has to take this
   * different declared type into account.
   */
  @NonNull
  public final RowTagView rowSelectHouseTag;

  @NonNull
  public final RowSelectView rowSelectHouseYear;

  @NonNull
  public final RowSelectView rowSelectMinRentTime;

  @NonNull
  public final RowSelectView rowSelectOnly;

  @NonNull
  public final RowSelectView rowSelectPayType;

  @NonNull
  public final RowSelectView rowSelectPayType2;

  @NonNull
  public final RowSelectView rowSelectPreview;

  @NonNull
  public final RowSelectView rowSelectPriceCondition;

  @NonNull
  public final RowSelectView rowSelectRentType;

  @NonNull
  public final RowSelectView rowSelectSituation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddEditHousePhotoCount;

  @NonNull
  public final TextView tvAddEditHousePhotoLabel;

  /**
   * Declared as ShapeTextView rather than TextView, so the view with id tvClear in the layout must
   * be of that class, or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final ShapeTextView tvClear;

  @NonNull
  public final TextView tvNecessary;

  @NonNull
  public final TextView tvRentEndTimeLabel;

  @NonNull
  public final TextView tvRentEndTimeRequired;

  @NonNull
  public final TextView tvSelectRentEndTime;

  /**
   * Private, so bind is the only way to build an instance. It performs no checks of its own and
   * relies on bind to pass non-null views in exactly this parameter order, which mirrors the field
   * order. Adding a view means adding a field, a parameter here, an assignment, a lookup in bind
   * and an argument in its constructor call, all in matching positions.
   */
  private ModuleHouseActivityHouseAddEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRentEndTime, @NonNull CustomerInfoView customerInfoView,
      @NonNull CustomerSecretCommentView customerSecretCommentView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivHouseAddRowSelectArrow, @NonNull ImageView ivRentEndTimeArrow,
      @NonNull RowDoorNumberView rowAddEditHouseDoorNumberView,
      @NonNull ConstraintLayout rowAddEditHouseTakePhoto, @NonNull RowElevatorView rowElevatorView,
      @NonNull RowInputView rowInputAvailableTime, @NonNull RowInputView rowInputBasePrice,
      @NonNull RowInputView rowInputCertificate, @NonNull RowInputView rowInputNumber,
      @NonNull RowInputView rowInputPricePerMeter, @NonNull RowInputView rowInputPriceTotal,
      @NonNull RowInputView rowInputRentAvailableTime, @NonNull RowMultiInputView rowMultiFloor,
      @NonNull RowMultiInputView rowMultiInputArea, @NonNull RowMultiInputView rowMultiKitchenType,
      @NonNull RowMultiInputView rowMultiRoomType, @NonNull RowRentView rowRentView,
      @NonNull RowSelectView rowSelectCommunity, @NonNull RowSelectView rowSelectCustomFields1,
      @NonNull RowSelectView rowSelectCustomFields2, @NonNull RowSelectView rowSelectCustomFields3,
      @NonNull RowSelectView rowSelectDecoration, @NonNull RowSelectView rowSelectDirection,
      @NonNull RowSelectView rowSelectHouseBuildingType,
      @NonNull RowSelectView rowSelectHouseFacilities, @NonNull RowSelectView rowSelectHouseGarage,
      @NonNull RowSelectView rowSelectHouseKeyManagement,
      @NonNull RowSelectView rowSelectHouseModifier,
      @NonNull RowSelectView rowSelectHouseOwnership, @NonNull RowSelectView rowSelectHouseRemark,
      @NonNull RowSelectView rowSelectHouseSource, @NonNull RowSelectView rowSelectHouseState,
      @NonNull RowSelectView rowSelectHouseStructure, @NonNull RowTagView rowSelectHouseTag,
      @NonNull RowSelectView rowSelectHouseYear, @NonNull RowSelectView rowSelectMinRentTime,
      @NonNull RowSelectView rowSelectOnly, @NonNull RowSelectView rowSelectPayType,
      @NonNull RowSelectView rowSelectPayType2, @NonNull RowSelectView rowSelectPreview,
      @NonNull RowSelectView rowSelectPriceCondition, @NonNull RowSelectView rowSelectRentType,
      @NonNull RowSelectView rowSelectSituation, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddEditHousePhotoCount,
      @NonNull TextView tvAddEditHousePhotoLabel, @NonNull ShapeTextView tvClear,
      @NonNull TextView tvNecessary, @NonNull TextView tvRentEndTimeLabel,
      @NonNull TextView tvRentEndTimeRequired, @NonNull TextView tvSelectRentEndTime) {
    // Plain reference assignments: each field refers to the live view inside the inflated tree, so
    // changes made through a field show on screen and no copy is kept.
    this.rootView = rootView;
    this.clRentEndTime = clRentEndTime;
    this.customerInfoView = customerInfoView;
    this.customerSecretCommentView = customerSecretCommentView;
    this.ivCamera = ivCamera;
    this.ivHouseAddRowSelectArrow = ivHouseAddRowSelectArrow;
    this.ivRentEndTimeArrow = ivRentEndTimeArrow;
    this.rowAddEditHouseDoorNumberView = rowAddEditHouseDoorNumberView;
    this.rowAddEditHouseTakePhoto = rowAddEditHouseTakePhoto;
    this.rowElevatorView = rowElevatorView;
    this.rowInputAvailableTime = rowInputAvailableTime;
    this.rowInputBasePrice = rowInputBasePrice;
    this.rowInputCertificate = rowInputCertificate;
    this.rowInputNumber = rowInputNumber;
    this.rowInputPricePerMeter = rowInputPricePerMeter;
    this.rowInputPriceTotal = rowInputPriceTotal;
    this.rowInputRentAvailableTime = rowInputRentAvailableTime;
    this.rowMultiFloor = rowMultiFloor;
    this.rowMultiInputArea = rowMultiInputArea;
    this.rowMultiKitchenType = rowMultiKitchenType;
    this.rowMultiRoomType = rowMultiRoomType;
    this.rowRentView = rowRentView;
    this.rowSelectCommunity = rowSelectCommunity;
    this.rowSelectCustomFields1 = rowSelectCustomFields1;
    this.rowSelectCustomFields2 = rowSelectCustomFields2;
    this.rowSelectCustomFields3 = rowSelectCustomFields3;
    this.rowSelectDecoration = rowSelectDecoration;
    this.rowSelectDirection = rowSelectDirection;
    this.rowSelectHouseBuildingType = rowSelectHouseBuildingType;
    this.rowSelectHouseFacilities = rowSelectHouseFacilities;
    this.rowSelectHouseGarage = rowSelectHouseGarage;
    this.rowSelectHouseKeyManagement = rowSelectHouseKeyManagement;
    this.rowSelectHouseModifier = rowSelectHouseModifier;
    this.rowSelectHouseOwnership = rowSelectHouseOwnership;
    this.rowSelectHouseRemark = rowSelectHouseRemark;
    this.rowSelectHouseSource = rowSelectHouseSource;
    this.rowSelectHouseState = rowSelectHouseState;
    this.rowSelectHouseStructure = rowSelectHouseStructure;
    this.rowSelectHouseTag = rowSelectHouseTag;
    this.rowSelectHouseYear = rowSelectHouseYear;
    this.rowSelectMinRentTime = rowSelectMinRentTime;
    this.rowSelectOnly = rowSelectOnly;
    this.rowSelectPayType = rowSelectPayType;
    this.rowSelectPayType2 = rowSelectPayType2;
    this.rowSelectPreview = rowSelectPreview;
    this.rowSelectPriceCondition = rowSelectPriceCondition;
    this.rowSelectRentType = rowSelectRentType;
    this.rowSelectSituation = rowSelectSituation;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAddEditHousePhotoCount = tvAddEditHousePhotoCount;
    this.tvAddEditHousePhotoLabel = tvAddEditHousePhotoLabel;
    this.tvClear = tvClear;
    this.tvNecessary = tvNecessary;
    this.tvRentEndTimeLabel = tvRentEndTimeLabel;
    this.tvRentEndTimeRequired = tvRentEndTimeRequired;
    this.tvSelectRentEndTime = tvSelectRentEndTime;
  }

  /**
   * Satisfies ViewBinding. The LinearLayout returned is the top of the tree that holds all the
   * fields' views, so this is the view to place on screen or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root gets no layout
   * parameters from a container, and the caller has to place it, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ModuleHouseActivityHouseAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls addView on it. With a non-null parent, the inflater can use that
   * parent to create the root's layout parameters even when not attaching.
   */
  @NonNull
  public static ModuleHouseActivityHouseAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the layout's root, and bind needs the layout's
    // own root to search from and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.module_house_activity_house_add_edit, parent, false);
    // Attaching is a separate addView after inflating, so the returned root stays the layout root
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView above, so if it throws for a missing id, a root already added to
    // parent stays attached.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout and which contains each
   * required id. findViewById searches the root and its descendants for a view with the id.
   * Lookups run in the order written and stop at the first one that comes back null, so for a
   * layout lacking both tvClear and tvNecessary only tvClear is reported. There is no partial
   * result: the method either returns a fully filled instance or throws.
   */
  @NonNull
  public static ModuleHouseActivityHouseAddEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The code below the block reads it to build the error message.
    int id;
    // A labeled block rather than a loop: each failed check breaks out to the code after it, which
    // is reached only on failure, since the success path returns inside the block. The label may
    // share its name with the String below because Java keeps labels and variables apart.
    missingId: {
      id = R.id.clRentEndTime;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // with this id that is not a ConstraintLayout throws ClassCastException here instead of
      // yielding null, and only an absent id takes the break.
      ConstraintLayout clRentEndTime = rootView.findViewById(id);
      // A null here means no view in the tree carries this id, and the break skips every later
      // lookup.
      if (clRentEndTime == null) {
        break missingId;
      }

      id = R.id.customerInfoView;
      CustomerInfoView customerInfoView = rootView.findViewById(id);
      if (customerInfoView == null) {
        break missingId;
      }

      id = R.id.customerSecretCommentView;
      CustomerSecretCommentView customerSecretCommentView = rootView.findViewById(id);
      if (customerSecretCommentView == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      // Ids keep the layout's spelling, snake case here and camel case for some others, while
      // fields use camel case. Renaming an id in the layout needs the same change to this
      // constant, or this line no longer compiles.
      id = R.id.iv_house_add_row_select_arrow;
      ImageView ivHouseAddRowSelectArrow = rootView.findViewById(id);
      if (ivHouseAddRowSelectArrow == null) {
        break missingId;
      }

      id = R.id.ivRentEndTimeArrow;
      ImageView ivRentEndTimeArrow = rootView.findViewById(id);
      if (ivRentEndTimeArrow == null) {
        break missingId;
      }

      id = R.id.row_add_edit_house_door_number_view;
      RowDoorNumberView rowAddEditHouseDoorNumberView = rootView.findViewById(id);
      if (rowAddEditHouseDoorNumberView == null) {
        break missingId;
      }

      id = R.id.row_add_edit_house_take_photo;
      ConstraintLayout rowAddEditHouseTakePhoto = rootView.findViewById(id);
      if (rowAddEditHouseTakePhoto == null) {
        break missingId;
      }

      id = R.id.row_elevator_view;
      RowElevatorView rowElevatorView = rootView.findViewById(id);
      if (rowElevatorView == null) {
        break missingId;
      }

      id = R.id.row_input_available_time;
      RowInputView rowInputAvailableTime = rootView.findViewById(id);
      if (rowInputAvailableTime == null) {
        break missingId;
      }

      id = R.id.row_input_base_price;
      RowInputView rowInputBasePrice = rootView.findViewById(id);
      if (rowInputBasePrice == null) {
        break missingId;
      }

      id = R.id.row_input_certificate;
      RowInputView rowInputCertificate = rootView.findViewById(id);
      if (rowInputCertificate == null) {
        break missingId;
      }

      id = R.id.row_input_number;
      RowInputView rowInputNumber = rootView.findViewById(id);
      if (rowInputNumber == null) {
        break missingId;
      }

      id = R.id.row_input_price_per_meter;
      RowInputView rowInputPricePerMeter = rootView.findViewById(id);
      if (rowInputPricePerMeter == null) {
        break missingId;
      }

      id = R.id.row_input_price_total;
      RowInputView rowInputPriceTotal = rootView.findViewById(id);
      if (rowInputPriceTotal == null) {
        break missingId;
      }

      id = R.id.row_input_rent_available_time;
      RowInputView rowInputRentAvailableTime = rootView.findViewById(id);
      if (rowInputRentAvailableTime == null) {
        break missingId;
      }

      id = R.id.row_multi_floor;
      RowMultiInputView rowMultiFloor = rootView.findViewById(id);
      if (rowMultiFloor == null) {
        break missingId;
      }

      id = R.id.row_multi_input_area;
      RowMultiInputView rowMultiInputArea = rootView.findViewById(id);
      if (rowMultiInputArea == null) {
        break missingId;
      }

      id = R.id.row_multi_kitchen_type;
      RowMultiInputView rowMultiKitchenType = rootView.findViewById(id);
      if (rowMultiKitchenType == null) {
        break missingId;
      }

      id = R.id.row_multi_room_type;
      RowMultiInputView rowMultiRoomType = rootView.findViewById(id);
      if (rowMultiRoomType == null) {
        break missingId;
      }

      id = R.id.row_rent_view;
      RowRentView rowRentView = rootView.findViewById(id);
      if (rowRentView == null) {
        break missingId;
      }

      id = R.id.row_select_community;
      RowSelectView rowSelectCommunity = rootView.findViewById(id);
      if (rowSelectCommunity == null) {
        break missingId;
      }

      id = R.id.row_select_custom_fields1;
      RowSelectView rowSelectCustomFields1 = rootView.findViewById(id);
      if (rowSelectCustomFields1 == null) {
        break missingId;
      }

      id = R.id.row_select_custom_fields2;
      RowSelectView rowSelectCustomFields2 = rootView.findViewById(id);
      if (rowSelectCustomFields2 == null) {
        break missingId;
      }

      id = R.id.row_select_custom_fields3;
      RowSelectView rowSelectCustomFields3 = rootView.findViewById(id);
      if (rowSelectCustomFields3 == null) {
        break missingId;
      }

      id = R.id.row_select_decoration;
      RowSelectView rowSelectDecoration = rootView.findViewById(id);
      if (rowSelectDecoration == null) {
        break missingId;
      }

      id = R.id.row_select_direction;
      RowSelectView rowSelectDirection = rootView.findViewById(id);
      if (rowSelectDirection == null) {
        break missingId;
      }

      id = R.id.row_select_house_building_type;
      RowSelectView rowSelectHouseBuildingType = rootView.findViewById(id);
      if (rowSelectHouseBuildingType == null) {
        break missingId;
      }

      id = R.id.row_select_house_facilities;
      RowSelectView rowSelectHouseFacilities = rootView.findViewById(id);
      if (rowSelectHouseFacilities == null) {
        break missingId;
      }

      id = R.id.row_select_house_garage;
      RowSelectView rowSelectHouseGarage = rootView.findViewById(id);
      if (rowSelectHouseGarage == null) {
        break missingId;
      }

      id = R.id.row_select_house_key_management;
      RowSelectView rowSelectHouseKeyManagement = rootView.findViewById(id);
      if (rowSelectHouseKeyManagement == null) {
        break missingId;
      }

      id = R.id.row_select_house_modifier;
      RowSelectView rowSelectHouseModifier = rootView.findViewById(id);
      if (rowSelectHouseModifier == null) {
        break missingId;
      }

      id = R.id.row_select_house_ownership;
      RowSelectView rowSelectHouseOwnership = rootView.findViewById(id);
      if (rowSelectHouseOwnership == null) {
        break missingId;
      }

      id = R.id.row_select_house_remark;
      RowSelectView rowSelectHouseRemark = rootView.findViewById(id);
      if (rowSelectHouseRemark == null) {
        break missingId;
      }

      id = R.id.row_select_house_source;
      RowSelectView rowSelectHouseSource = rootView.findViewById(id);
      if (rowSelectHouseSource == null) {
        break missingId;
      }

      id = R.id.row_select_house_state;
      RowSelectView rowSelectHouseState = rootView.findViewById(id);
      if (rowSelectHouseState == null) {
        break missingId;
      }

      id = R.id.row_select_house_structure;
      RowSelectView rowSelectHouseStructure = rootView.findViewById(id);
      if (rowSelectHouseStructure == null) {
        break missingId;
      }

      // Looked up as RowTagView, the same type as its field, so the layout must use that class for
      // this id.
      id = R.id.row_select_house_tag;
      RowTagView rowSelectHouseTag = rootView.findViewById(id);
      if (rowSelectHouseTag == null) {
        break missingId;
      }

      id = R.id.row_select_house_year;
      RowSelectView rowSelectHouseYear = rootView.findViewById(id);
      if (rowSelectHouseYear == null) {
        break missingId;
      }

      id = R.id.row_select_min_rent_time;
      RowSelectView rowSelectMinRentTime = rootView.findViewById(id);
      if (rowSelectMinRentTime == null) {
        break missingId;
      }

      id = R.id.row_select_only;
      RowSelectView rowSelectOnly = rootView.findViewById(id);
      if (rowSelectOnly == null) {
        break missingId;
      }

      id = R.id.row_select_pay_type;
      RowSelectView rowSelectPayType = rootView.findViewById(id);
      if (rowSelectPayType == null) {
        break missingId;
      }

      id = R.id.row_select_pay_type_2;
      RowSelectView rowSelectPayType2 = rootView.findViewById(id);
      if (rowSelectPayType2 == null) {
        break missingId;
      }

      id = R.id.row_select_preview;
      RowSelectView rowSelectPreview = rootView.findViewById(id);
      if (rowSelectPreview == null) {
        break missingId;
      }

      id = R.id.row_select_price_condition;
      RowSelectView rowSelectPriceCondition = rootView.findViewById(id);
      if (rowSelectPriceCondition == null) {
        break missingId;
      }

      id = R.id.row_select_rent_type;
      RowSelectView rowSelectRentType = rootView.findViewById(id);
      if (rowSelectRentType == null) {
        break missingId;
      }

      id = R.id.row_select_situation;
      RowSelectView rowSelectSituation = rootView.findViewById(id);
      if (rowSelectSituation == null) {
        break missingId;
      }

      // This lookup and the ones after it are checked the same way. Their order only decides which
      // missing id gets reported first.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_edit_house_photo_count;
      TextView tvAddEditHousePhotoCount = rootView.findViewById(id);
      if (tvAddEditHousePhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_add_edit_house_photo_label;
      TextView tvAddEditHousePhotoLabel = rootView.findViewById(id);
      if (tvAddEditHousePhotoLabel == null) {
        break missingId;
      }

      id = R.id.tvClear;
      ShapeTextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_necessary;
      TextView tvNecessary = rootView.findViewById(id);
      if (tvNecessary == null) {
        break missingId;
      }

      id = R.id.tvRentEndTimeLabel;
      TextView tvRentEndTimeLabel = rootView.findViewById(id);
      if (tvRentEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_rent_end_time_required;
      TextView tvRentEndTimeRequired = rootView.findViewById(id);
      if (tvRentEndTimeRequired == null) {
        break missingId;
      }

      id = R.id.tvSelectRentEndTime;
      TextView tvSelectRentEndTime = rootView.findViewById(id);
      // Last check. Passing it means all the required views were found, and only then is the
      // constructor call below reached.
      if (tvSelectRentEndTime == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's class, so a layout whose top view
      // is another ViewGroup fails here with ClassCastException, after all lookups have succeeded.
      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two RowSelectView values, would compile and bind the wrong views to the fields.
      return new ModuleHouseActivityHouseAddEditBinding((LinearLayout) rootView, clRentEndTime,
          customerInfoView, customerSecretCommentView, ivCamera, ivHouseAddRowSelectArrow,
          ivRentEndTimeArrow, rowAddEditHouseDoorNumberView, rowAddEditHouseTakePhoto,
          rowElevatorView, rowInputAvailableTime, rowInputBasePrice, rowInputCertificate,
          rowInputNumber, rowInputPricePerMeter, rowInputPriceTotal, rowInputRentAvailableTime,
          rowMultiFloor, rowMultiInputArea, rowMultiKitchenType, rowMultiRoomType, rowRentView,
          rowSelectCommunity, rowSelectCustomFields1, rowSelectCustomFields2, rowSelectCustomFields3,
          rowSelectDecoration, rowSelectDirection, rowSelectHouseBuildingType,
          rowSelectHouseFacilities, rowSelectHouseGarage, rowSelectHouseKeyManagement,
          rowSelectHouseModifier, rowSelectHouseOwnership, rowSelectHouseRemark,
          rowSelectHouseSource, rowSelectHouseState, rowSelectHouseStructure, rowSelectHouseTag,
          rowSelectHouseYear, rowSelectMinRentTime, rowSelectOnly, rowSelectPayType,
          rowSelectPayType2, rowSelectPreview, rowSelectPriceCondition, rowSelectRentType,
          rowSelectSituation, scrollView, titleBar, tvAddEditHousePhotoCount,
          tvAddEditHousePhotoLabel, tvClear, tvNecessary, tvRentEndTimeLabel,
          tvRentEndTimeRequired, tvSelectRentEndTime);
    }
    // This runs only after a break out of missingId. It turns the last id tried into its full
    // resource name, in the form package:id/entry. For example, a layout without the arrow image
    // gives "com.dalvedor.module.biz.house:id/iv_house_add_row_select_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever receiving a binding with a missing view. Nothing here
    // catches the exception, so it reaches whichever code called bind or inflate, and its message
    // names the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
