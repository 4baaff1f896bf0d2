/*
 * Wraps the activity_visit_record_detail layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up every required ID in a fixed order, stops at the first one it cannot find and
 * throws an exception naming that ID. Otherwise it passes all views to the private constructor.
 * Callers that already hold an inflated tree can call bind directly. The root must be a
 * LinearLayout, because bind casts it only after every lookup has succeeded.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVisitRecordDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(); it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApprove;

  @NonNull
  public final ImageView ivMapAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llSignPhoto;

  @NonNull
  public final RelativeLayout rlAddress;

  /**
   * No adapter or layout manager is set on either RecyclerView here, so the owning screen must
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvHouseList;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * bind treats this custom TitleBar like any other view: it only checks that a view with
   * R.id.titleBar exists and can be assigned to this type.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvAddStaff;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvAttendanceDec;

  @NonNull
  public final TextView tvCustomerHouseType;

  @NonNull
  public final TextView tvCustomers;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVisitDate;

  @NonNull
  public final TextView tvVisitProgress;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvWithCustomer;

  /**
   * Typed as plain View, so any view class carrying R.id.viewAttendance is accepted.
   */
  @NonNull
  public final View viewAttendance;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore non-null
   * once construction finishes; the parameter order matches the order bind passes them.
   */
  private ActivityVisitRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApprove, @NonNull ImageView ivMapAddress, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llSignPhoto,
      @NonNull RelativeLayout rlAddress, @NonNull RecyclerView rvHouseList,
      @NonNull RecyclerView rvPhotoList, @NonNull TitleBar titleBar, @NonNull TextView tvAddCustomer,
      @NonNull TextView tvAddStaff, @NonNull TextView tvAddress, @NonNull TextView tvApproveStatus,
      @NonNull TextView tvAttendanceDec, @NonNull TextView tvCustomerHouseType,
      @NonNull TextView tvCustomers, @NonNull TextView tvDescription, @NonNull TextView tvVisitDate,
      @NonNull TextView tvVisitProgress, @NonNull TextView tvVisitTime,
      @NonNull TextView tvWithCustomer, @NonNull View viewAttendance) {
    this.rootView = rootView;
    this.ivApprove = ivApprove;
    this.ivMapAddress = ivMapAddress;
    this.llAddress = llAddress;
    this.llCustomer = llCustomer;
    this.llSignPhoto = llSignPhoto;
    this.rlAddress = rlAddress;
    this.rvHouseList = rvHouseList;
    this.rvPhotoList = rvPhotoList;
    this.titleBar = titleBar;
    this.tvAddCustomer = tvAddCustomer;
    this.tvAddStaff = tvAddStaff;
    this.tvAddress = tvAddress;
    this.tvApproveStatus = tvApproveStatus;
    this.tvAttendanceDec = tvAttendanceDec;
    this.tvCustomerHouseType = tvCustomerHouseType;
    this.tvCustomers = tvCustomers;
    this.tvDescription = tvDescription;
    this.tvVisitDate = tvVisitDate;
    this.tvVisitProgress = tvVisitProgress;
    this.tvVisitTime = tvVisitTime;
    this.tvWithCustomer = tvWithCustomer;
    this.viewAttendance = viewAttendance;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes do not become layout params until
   * the caller adds it to a container.
   */
  @NonNull
  public static ActivityVisitRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent. parent is still passed so the root gets layout params suited to it. When
   * attachToParent is true, parent must be non-null because the view is added to it here.
   */
  @NonNull
  public static ActivityVisitRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visit_record_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's top view, which is the view
      // bind expects to cast.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required ID is absent the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Returns a filled binding only if all twenty-two lookups succeed; findViewById searches
   * rootView itself as well as its descendants.
   */
  @NonNull
  public static ActivityVisitRecordDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the ID that was not
      // found, and the IDs after it are never checked.
      id = R.id.ivApprove;
      // findViewById returns the first match it finds, so a duplicated ID binds whichever view it
      // reaches first. The assignment casts implicitly, so a view of another class under this ID
      // fails with ClassCastException rather than the missing-view message.
      ImageView ivApprove = rootView.findViewById(id);
      if (ivApprove == null) {
        break missingId;
      }

      id = R.id.ivMapAddress;
      ImageView ivMapAddress = rootView.findViewById(id);
      if (ivMapAddress == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCustomer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.llSignPhoto;
      LinearLayout llSignPhoto = rootView.findViewById(id);
      if (llSignPhoto == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rvHouseList;
      RecyclerView rvHouseList = rootView.findViewById(id);
      if (rvHouseList == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = rootView.findViewById(id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddCustomer;
      TextView tvAddCustomer = rootView.findViewById(id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tvAddStaff;
      TextView tvAddStaff = rootView.findViewById(id);
      if (tvAddStaff == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvApproveStatus;
      TextView tvApproveStatus = rootView.findViewById(id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tvAttendanceDec;
      TextView tvAttendanceDec = rootView.findViewById(id);
      if (tvAttendanceDec == null) {
        break missingId;
      }

      id = R.id.tvCustomerHouseType;
      TextView tvCustomerHouseType = rootView.findViewById(id);
      if (tvCustomerHouseType == null) {
        break missingId;
      }

      id = R.id.tvCustomers;
      TextView tvCustomers = rootView.findViewById(id);
      if (tvCustomers == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvVisitDate;
      TextView tvVisitDate = rootView.findViewById(id);
      if (tvVisitDate == null) {
        break missingId;
      }

      id = R.id.tvVisitProgress;
      TextView tvVisitProgress = rootView.findViewById(id);
      if (tvVisitProgress == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvWithCustomer;
      TextView tvWithCustomer = rootView.findViewById(id);
      if (tvWithCustomer == null) {
        break missingId;
      }

      id = R.id.viewAttendance;
      View viewAttendance = rootView.findViewById(id);
      if (viewAttendance == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast of the root is the one check not made
      // by ID, and a root of another type throws ClassCastException here.
      return new ActivityVisitRecordDetailBinding((LinearLayout) rootView, ivApprove, ivMapAddress,
          llAddress, llCustomer, llSignPhoto, rlAddress, rvHouseList, rvPhotoList, titleBar,
          tvAddCustomer, tvAddStaff, tvAddress, tvApproveStatus, tvAttendanceDec,
          tvCustomerHouseType, tvCustomers, tvDescription, tvVisitDate, tvVisitProgress,
          tvVisitTime, tvWithCustomer, viewAttendance);
    }
    // getResourceName gives the full package:type/entry name, so if tvVisitDate were absent the
    // message would end in ":id/tvVisitDate"; an ID unknown to these resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
