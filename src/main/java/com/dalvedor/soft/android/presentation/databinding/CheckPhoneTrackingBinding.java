/*
 * Holds direct references to the twenty views of the check_phone_tracking layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand its root to bind. bind
 * searches the ids in a fixed order and stops at the first one not found, throwing a
 * NullPointerException with that id's resource name. Most ids come from this module's R class, but
 * the title bar, house-info text and title text use ids from three other R classes. The layout
 * must carry those exact ids for binding to succeed.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.edit.DemandItemEditorView;
import com.dalvedor.module.sdk.ui.TrackingPatternView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class CheckPhoneTrackingBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type fails with a
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkPhoneViewPhone1;

  @NonNull
  public final TextView checkPhoneViewPhone2;

  @NonNull
  public final EditText etAddTracking;

  @NonNull
  public final LinearLayout layoutDemandDetail;

  @NonNull
  public final DemandItemEditorView mDvArea;

  @NonNull
  public final DemandItemEditorView mDvBuildingType;

  @NonNull
  public final DemandItemEditorView mDvBusinessState;

  @NonNull
  public final DemandItemEditorView mDvDemandModifier;

  @NonNull
  public final DemandItemEditorView mDvNumber;

  @NonNull
  public final DemandItemEditorView mDvPrice;

  @NonNull
  public final DemandItemEditorView mDvRoom;

  @NonNull
  public final ImageView mIvCallPhone;

  @NonNull
  public final TextView mTvAddFollow;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TrackingPatternView trackingPattern;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvOwnerName;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty views have been
   * found.
   */
  private CheckPhoneTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkPhoneViewPhone1, @NonNull TextView checkPhoneViewPhone2,
      @NonNull EditText etAddTracking, @NonNull LinearLayout layoutDemandDetail,
      @NonNull DemandItemEditorView mDvArea, @NonNull DemandItemEditorView mDvBuildingType,
      @NonNull DemandItemEditorView mDvBusinessState, @NonNull DemandItemEditorView mDvDemandModifier,
      @NonNull DemandItemEditorView mDvNumber, @NonNull DemandItemEditorView mDvPrice,
      @NonNull DemandItemEditorView mDvRoom, @NonNull ImageView mIvCallPhone,
      @NonNull TextView mTvAddFollow, @NonNull TitleBar titleBar,
      @NonNull TrackingPatternView trackingPattern, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvHouseInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvTvOwnerName) {
    this.rootView = rootView;
    this.checkPhoneViewPhone1 = checkPhoneViewPhone1;
    this.checkPhoneViewPhone2 = checkPhoneViewPhone2;
    this.etAddTracking = etAddTracking;
    this.layoutDemandDetail = layoutDemandDetail;
    this.mDvArea = mDvArea;
    this.mDvBuildingType = mDvBuildingType;
    this.mDvBusinessState = mDvBusinessState;
    this.mDvDemandModifier = mDvDemandModifier;
    this.mDvNumber = mDvNumber;
    this.mDvPrice = mDvPrice;
    this.mDvRoom = mDvRoom;
    this.mIvCallPhone = mIvCallPhone;
    this.mTvAddFollow = mTvAddFollow;
    this.titleBar = titleBar;
    this.trackingPattern = trackingPattern;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvHouseInfo = tvHouseInfo;
    this.tvTitle = tvTitle;
    this.tvTvOwnerName = tvTvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckPhoneTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckPhoneTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's root instead of
    // the parent. Attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.check_phone_tracking, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckPhoneTrackingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // The order of lookups decides which id is reported when several are absent. Example: if both
    // mDvPrice and tvCustomerPhone are missing, mDvPrice is checked first, so it is the one named
    // and the search ends there.
    missingId: {
      id = R.id.check_phone_view_phone_1;
      TextView checkPhoneViewPhone1 = rootView.findViewById(id);
      if (checkPhoneViewPhone1 == null) {
        break missingId;
      }

      id = R.id.check_phone_view_phone_2;
      TextView checkPhoneViewPhone2 = rootView.findViewById(id);
      if (checkPhoneViewPhone2 == null) {
        break missingId;
      }

      id = R.id.et_add_tracking;
      EditText etAddTracking = rootView.findViewById(id);
      if (etAddTracking == null) {
        break missingId;
      }

      id = R.id.layout_demand_detail;
      LinearLayout layoutDemandDetail = rootView.findViewById(id);
      if (layoutDemandDetail == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type. A view that has this id but is of
      // another class fails with a ClassCastException rather than the missing-view exception, and
      // the same holds for each lookup here.
      id = R.id.mDvArea;
      DemandItemEditorView mDvArea = rootView.findViewById(id);
      if (mDvArea == null) {
        break missingId;
      }

      id = R.id.mDvBuildingType;
      DemandItemEditorView mDvBuildingType = rootView.findViewById(id);
      if (mDvBuildingType == null) {
        break missingId;
      }

      id = R.id.mDvBusinessState;
      DemandItemEditorView mDvBusinessState = rootView.findViewById(id);
      if (mDvBusinessState == null) {
        break missingId;
      }

      id = R.id.mDvDemandModifier;
      DemandItemEditorView mDvDemandModifier = rootView.findViewById(id);
      if (mDvDemandModifier == null) {
        break missingId;
      }

      id = R.id.mDvNumber;
      DemandItemEditorView mDvNumber = rootView.findViewById(id);
      if (mDvNumber == null) {
        break missingId;
      }

      id = R.id.mDvPrice;
      DemandItemEditorView mDvPrice = rootView.findViewById(id);
      if (mDvPrice == null) {
        break missingId;
      }

      // Last of seven DemandItemEditorView lookups. Each must find its own id; one missing editor
      // view stops the whole binding.
      id = R.id.mDvRoom;
      DemandItemEditorView mDvRoom = rootView.findViewById(id);
      if (mDvRoom == null) {
        break missingId;
      }

      id = R.id.mIvCallPhone;
      ImageView mIvCallPhone = rootView.findViewById(id);
      if (mIvCallPhone == null) {
        break missingId;
      }

      id = R.id.mTvAddFollow;
      TextView mTvAddFollow = rootView.findViewById(id);
      if (mTvAddFollow == null) {
        break missingId;
      }

      // This id is taken from the com.dalvedor.optimize R class, not this module's. The title bar in
      // the layout must carry that id or the lookup fails.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tracking_pattern;
      TrackingPatternView trackingPattern = rootView.findViewById(id);
      if (trackingPattern == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      // This id is taken from the com.dalvedor.module.biz.mine R class, so renaming it there breaks
      // this lookup.
      id = com.dalvedor.module.biz.mine.R.id.tv_house_info;
      TextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      // This id is taken from the com.dalvedor.dynamic R class, so the layout's title text must use
      // that id.
      id = com.dalvedor.dynamic.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup. If the search gets here, nineteen views have already been found.
      id = R.id.tv_tvOwnerName;
      TextView tvTvOwnerName = rootView.findViewById(id);
      if (tvTvOwnerName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The ids came from four R classes,
      // but every one was searched under the same root.
      return new CheckPhoneTrackingBinding((ConstraintLayout) rootView, checkPhoneViewPhone1,
          checkPhoneViewPhone2, etAddTracking, layoutDemandDetail, mDvArea, mDvBuildingType,
          mDvBusinessState, mDvDemandModifier, mDvNumber, mDvPrice, mDvRoom, mIvCallPhone,
          mTvAddFollow, titleBar, trackingPattern, tvCustomerName, tvCustomerPhone, tvHouseInfo,
          tvTitle, tvTvOwnerName);
    }
    // Turns the numeric id left by the failed lookup into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
