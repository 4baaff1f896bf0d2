/*
 * Binds the activity_visit_record_add layout, whose root is a ConstraintLayout, to 27 typed child
 * fields covering text input, images, layout groups, two lists, labels and a customer view. Both
 * inflate overloads expand the layout without attaching it, optionally add it to parent, and
 * delegate to bind. bind looks the children up one by one in field order, and the first absent id
 * stops the search. That id is then turned into its resource name and thrown as a
 * NullPointerException. Only when every lookup succeeds does bind cast the root and pass all views
 * to the private constructor, so a built instance never holds a null view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.view.VisitCustomerView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVisitRecordAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llAddHouse;

  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llVisitHouse;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RecyclerView rvHouseList;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * This field is declared as a plain View, so any view class in the layout under this id
   * satisfies the lookup, but callers get only View methods.
   */
  @NonNull
  public final View signViewLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttendanceWarning;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomerHouseType;

  @NonNull
  public final TextView tvVisitDate;

  @NonNull
  public final TextView tvVisitHouse;

  @NonNull
  public final TextView tvVisitProgress;

  @NonNull
  public final TextView tvVisitStaff;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvWithCustomer;

  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewLocationDivider;

  /**
   * This field is typed TextView despite its name, so the layout element under viewPhoto must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView viewPhoto;

  /**
   * This is a custom view type from another module; the layout must declare that class under this
   * id, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final VisitCustomerView visitCustomerView;

  /**
   * The constructor takes the root plus 27 children in the same order that bind finds them. Eleven
   * of the parameters are TextView and five are LinearLayout, so swapped arguments of the same
   * type still compile; keep the order in bind and here aligned.
   */
  private ActivityVisitRecordAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDescription, @NonNull ImageView ivAddress, @NonNull ImageView ivMap,
      @NonNull LinearLayout llAddHouse, @NonNull LinearLayout llAttendance,
      @NonNull LinearLayout llMap, @NonNull LinearLayout llPhoto, @NonNull LinearLayout llVisitHouse,
      @NonNull RelativeLayout rlMap, @NonNull RecyclerView rvHouseList,
      @NonNull RecyclerView rvPhotoList, @NonNull View signViewLine, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvAttendanceWarning,
      @NonNull TextView tvConfirm, @NonNull TextView tvCustomerHouseType,
      @NonNull TextView tvVisitDate, @NonNull TextView tvVisitHouse, @NonNull TextView tvVisitProgress,
      @NonNull TextView tvVisitStaff, @NonNull TextView tvVisitTime, @NonNull TextView tvWithCustomer,
      @NonNull View viewBlock, @NonNull View viewLocationDivider, @NonNull TextView viewPhoto,
      @NonNull VisitCustomerView visitCustomerView) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.ivAddress = ivAddress;
    this.ivMap = ivMap;
    this.llAddHouse = llAddHouse;
    this.llAttendance = llAttendance;
    this.llMap = llMap;
    this.llPhoto = llPhoto;
    this.llVisitHouse = llVisitHouse;
    this.rlMap = rlMap;
    this.rvHouseList = rvHouseList;
    this.rvPhotoList = rvPhotoList;
    this.signViewLine = signViewLine;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvAttendanceWarning = tvAttendanceWarning;
    this.tvConfirm = tvConfirm;
    this.tvCustomerHouseType = tvCustomerHouseType;
    this.tvVisitDate = tvVisitDate;
    this.tvVisitHouse = tvVisitHouse;
    this.tvVisitProgress = tvVisitProgress;
    this.tvVisitStaff = tvVisitStaff;
    this.tvVisitTime = tvVisitTime;
    this.tvWithCustomer = tvWithCustomer;
    this.viewBlock = viewBlock;
    this.viewLocationDivider = viewLocationDivider;
    this.viewPhoto = viewPhoto;
    this.visitCustomerView = visitCustomerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ConstraintLayout root rather than
    // parent. Adding to parent happens afterwards, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_visit_record_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitRecordAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run top to bottom. With a layout missing both ivMap and tvConfirm, only ivMap is
    // reported, so restoring it may surface tvConfirm on the next run.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.llAddHouse;
      LinearLayout llAddHouse = rootView.findViewById(id);
      if (llAddHouse == null) {
        break missingId;
      }

      id = R.id.llAttendance;
      LinearLayout llAttendance = rootView.findViewById(id);
      if (llAttendance == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.llVisitHouse;
      LinearLayout llVisitHouse = rootView.findViewById(id);
      if (llVisitHouse == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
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

      id = R.id.signViewLine;
      View signViewLine = rootView.findViewById(id);
      if (signViewLine == null) {
        break missingId;
      }

      // This layout uses the id titleBar, unlike title_bar in the phone-pay layout; each binding
      // must use the id of its own layout.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAttendanceWarning;
      TextView tvAttendanceWarning = rootView.findViewById(id);
      if (tvAttendanceWarning == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCustomerHouseType;
      TextView tvCustomerHouseType = rootView.findViewById(id);
      if (tvCustomerHouseType == null) {
        break missingId;
      }

      id = R.id.tvVisitDate;
      TextView tvVisitDate = rootView.findViewById(id);
      if (tvVisitDate == null) {
        break missingId;
      }

      id = R.id.tvVisitHouse;
      TextView tvVisitHouse = rootView.findViewById(id);
      if (tvVisitHouse == null) {
        break missingId;
      }

      id = R.id.tvVisitProgress;
      TextView tvVisitProgress = rootView.findViewById(id);
      if (tvVisitProgress == null) {
        break missingId;
      }

      id = R.id.tvVisitStaff;
      TextView tvVisitStaff = rootView.findViewById(id);
      if (tvVisitStaff == null) {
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

      id = R.id.viewBlock;
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.viewLocationDivider;
      View viewLocationDivider = rootView.findViewById(id);
      if (viewLocationDivider == null) {
        break missingId;
      }

      // The lookup is typed TextView, so an element with this id that is not a TextView throws a
      // ClassCastException here instead of reaching the NullPointerException below.
      id = R.id.viewPhoto;
      TextView viewPhoto = rootView.findViewById(id);
      if (viewPhoto == null) {
        break missingId;
      }

      id = R.id.visitCustomerView;
      // This is the last lookup; reaching the return below means all 27 ids were found.
      VisitCustomerView visitCustomerView = rootView.findViewById(id);
      if (visitCustomerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws a
      // ClassCastException after all lookups have passed.
      return new ActivityVisitRecordAddBinding((ConstraintLayout) rootView, etDescription, ivAddress,
          ivMap, llAddHouse, llAttendance, llMap, llPhoto, llVisitHouse, rlMap, rvHouseList,
          rvPhotoList, signViewLine, titleBar, tvAddress, tvAttendanceWarning, tvConfirm,
          tvCustomerHouseType, tvVisitDate, tvVisitHouse, tvVisitProgress, tvVisitStaff, tvVisitTime,
          tvWithCustomer, viewBlock, viewLocationDivider, viewPhoto, visitCustomerView);
    }
    // The resource name gives the full package:type/entry form, so a missing tvVisitTime shows up
    // as a name ending in id/tvVisitTime instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
