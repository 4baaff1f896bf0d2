/*
 * Holds typed references to the views of the module_demand_activity_detail_more layout: a
 * ConstraintLayout root, fourteen DemandItemEditorView rows, a TitleBar and two TextViews. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each view by ID in a
 * fixed order, then either builds the binding or throws an exception that names the first absent
 * view. Every field is final, so one instance stays tied to the one view tree it was bound from.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.biz.demand.edit.DemandItemEditorView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Only bind creates instances, because the constructor is private. The public fields then give
 * direct access to the views without further lookups.
 */
public final class ModuleDemandActivityDetailMoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other editor-view fields below are never null in a returned binding,
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final DemandItemEditorView mDvAddress;

  @NonNull
  public final DemandItemEditorView mDvAge;

  @NonNull
  public final DemandItemEditorView mDvBlock;

  @NonNull
  public final DemandItemEditorView mDvCheckInTime;

  @NonNull
  public final DemandItemEditorView mDvDecorate;

  @NonNull
  public final DemandItemEditorView mDvDirection;

  @NonNull
  public final DemandItemEditorView mDvDistrict;

  @NonNull
  public final DemandItemEditorView mDvFamily;

  @NonNull
  public final DemandItemEditorView mDvIncome;

  @NonNull
  public final DemandItemEditorView mDvOriginal;

  @NonNull
  public final DemandItemEditorView mDvPayment;

  @NonNull
  public final DemandItemEditorView mDvProperty;

  @NonNull
  public final DemandItemEditorView mDvSex;

  @NonNull
  public final DemandItemEditorView mDvYear;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * The two TextViews are looked up by ID like the editor rows, and they are the last two views
   * bind checks.
   */
  @NonNull
  public final TextView mTvCustomerInfo;

  @NonNull
  public final TextView mTvDetailInfo;

  /**
   * Stores the references as given, with no checks of its own; the non-null guarantee comes from
   * bind, which is its only caller.
   */
  private ModuleDemandActivityDetailMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DemandItemEditorView mDvAddress, @NonNull DemandItemEditorView mDvAge,
      @NonNull DemandItemEditorView mDvBlock, @NonNull DemandItemEditorView mDvCheckInTime,
      @NonNull DemandItemEditorView mDvDecorate, @NonNull DemandItemEditorView mDvDirection,
      @NonNull DemandItemEditorView mDvDistrict, @NonNull DemandItemEditorView mDvFamily,
      @NonNull DemandItemEditorView mDvIncome, @NonNull DemandItemEditorView mDvOriginal,
      @NonNull DemandItemEditorView mDvPayment, @NonNull DemandItemEditorView mDvProperty,
      @NonNull DemandItemEditorView mDvSex, @NonNull DemandItemEditorView mDvYear,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvCustomerInfo,
      @NonNull TextView mTvDetailInfo) {
    this.rootView = rootView;
    this.mDvAddress = mDvAddress;
    this.mDvAge = mDvAge;
    this.mDvBlock = mDvBlock;
    this.mDvCheckInTime = mDvCheckInTime;
    this.mDvDecorate = mDvDecorate;
    this.mDvDirection = mDvDirection;
    this.mDvDistrict = mDvDistrict;
    this.mDvFamily = mDvFamily;
    this.mDvIncome = mDvIncome;
    this.mDvOriginal = mDvOriginal;
    this.mDvPayment = mDvPayment;
    this.mDvProperty = mDvProperty;
    this.mDvSex = mDvSex;
    this.mDvYear = mDvYear;
    this.mTitleBar = mTitleBar;
    this.mTvCustomerInfo = mTvCustomerInfo;
    this.mTvDetailInfo = mTvDetailInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivityDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivityDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params, and inflate
    // returns the inflated root rather than the parent; that root is what bind must receive.
    View root = inflater.inflate(R.layout.module_demand_activity_detail_more, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout; findViewById searches rootView and all its
   * descendants.
   */
  @NonNull
  public static ModuleDemandActivityDetailMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order. If mDvAddress is found but mDvAge is not, id is R.id.mDvAge at
      // the break, and the exception names that ID.
      id = R.id.mDvAddress;
      DemandItemEditorView mDvAddress = rootView.findViewById(id);
      if (mDvAddress == null) {
        break missingId;
      }

      id = R.id.mDvAge;
      DemandItemEditorView mDvAge = rootView.findViewById(id);
      if (mDvAge == null) {
        break missingId;
      }

      id = R.id.mDvBlock;
      DemandItemEditorView mDvBlock = rootView.findViewById(id);
      if (mDvBlock == null) {
        break missingId;
      }

      id = R.id.mDvCheckInTime;
      DemandItemEditorView mDvCheckInTime = rootView.findViewById(id);
      if (mDvCheckInTime == null) {
        break missingId;
      }

      id = R.id.mDvDecorate;
      DemandItemEditorView mDvDecorate = rootView.findViewById(id);
      if (mDvDecorate == null) {
        break missingId;
      }

      id = R.id.mDvDirection;
      DemandItemEditorView mDvDirection = rootView.findViewById(id);
      if (mDvDirection == null) {
        break missingId;
      }

      id = R.id.mDvDistrict;
      DemandItemEditorView mDvDistrict = rootView.findViewById(id);
      if (mDvDistrict == null) {
        break missingId;
      }

      id = R.id.mDvFamily;
      DemandItemEditorView mDvFamily = rootView.findViewById(id);
      if (mDvFamily == null) {
        break missingId;
      }

      id = R.id.mDvIncome;
      DemandItemEditorView mDvIncome = rootView.findViewById(id);
      if (mDvIncome == null) {
        break missingId;
      }

      id = R.id.mDvOriginal;
      DemandItemEditorView mDvOriginal = rootView.findViewById(id);
      if (mDvOriginal == null) {
        break missingId;
      }

      id = R.id.mDvPayment;
      DemandItemEditorView mDvPayment = rootView.findViewById(id);
      if (mDvPayment == null) {
        break missingId;
      }

      id = R.id.mDvProperty;
      DemandItemEditorView mDvProperty = rootView.findViewById(id);
      if (mDvProperty == null) {
        break missingId;
      }

      id = R.id.mDvSex;
      DemandItemEditorView mDvSex = rootView.findViewById(id);
      if (mDvSex == null) {
        break missingId;
      }

      id = R.id.mDvYear;
      DemandItemEditorView mDvYear = rootView.findViewById(id);
      if (mDvYear == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvCustomerInfo;
      TextView mTvCustomerInfo = rootView.findViewById(id);
      if (mTvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.mTvDetailInfo;
      TextView mTvDetailInfo = rootView.findViewById(id);
      if (mTvDetailInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ModuleDemandActivityDetailMoreBinding((ConstraintLayout) rootView, mDvAddress,
          mDvAge, mDvBlock, mDvCheckInTime, mDvDecorate, mDvDirection, mDvDistrict, mDvFamily,
          mDvIncome, mDvOriginal, mDvPayment, mDvProperty, mDvSex, mDvYear, mTitleBar,
          mTvCustomerInfo, mTvDetailInfo);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the message
    // names the view as written in the layout, e.g. ending in id/mDvAge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
