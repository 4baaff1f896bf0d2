/*
 * Holds typed references to the views of the module_demand_activity_edit_more layout: a
 * ConstraintLayout root, ten DemandItemEditorView rows, a TitleBar and two TextViews. Either
 * inflate overload builds the tree and passes it to bind. bind looks up each view by ID in
 * declaration order and constructs the binding only if all thirteen views are present; otherwise
 * it throws naming the first missing one. Compared with the detail-more binding, the block,
 * decorate, direction and district rows are absent here.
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
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * of a returned instance is non-null.
 */
public final class ModuleDemandActivityEditMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other nine editor fields are filled in the order bind checks them, and that
   * order decides which ID an error names.
   */
  @NonNull
  public final DemandItemEditorView mDvAddress;

  @NonNull
  public final DemandItemEditorView mDvAge;

  @NonNull
  public final DemandItemEditorView mDvCheckInTime;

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

  @NonNull
  public final TextView mTvCustomerInfo;

  @NonNull
  public final TextView mTvDetailInfo;

  /**
   * Assigns the arguments without checks; bind has already rejected null lookups before calling
   * it.
   */
  private ModuleDemandActivityEditMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DemandItemEditorView mDvAddress, @NonNull DemandItemEditorView mDvAge,
      @NonNull DemandItemEditorView mDvCheckInTime, @NonNull DemandItemEditorView mDvFamily,
      @NonNull DemandItemEditorView mDvIncome, @NonNull DemandItemEditorView mDvOriginal,
      @NonNull DemandItemEditorView mDvPayment, @NonNull DemandItemEditorView mDvProperty,
      @NonNull DemandItemEditorView mDvSex, @NonNull DemandItemEditorView mDvYear,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvCustomerInfo,
      @NonNull TextView mTvDetailInfo) {
    this.rootView = rootView;
    this.mDvAddress = mDvAddress;
    this.mDvAge = mDvAge;
    this.mDvCheckInTime = mDvCheckInTime;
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
    // The root is the object passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ModuleDemandActivityEditMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandActivityEditMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // bind receives the right view; attaching happens separately below.
    View root = inflater.inflate(R.layout.module_demand_activity_edit_more, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandActivityEditMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If, for example, the first five rows are found but mDvOriginal is not, id holds
      // R.id.mDvOriginal at the break, and no later IDs are checked.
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

      id = R.id.mDvCheckInTime;
      DemandItemEditorView mDvCheckInTime = rootView.findViewById(id);
      if (mDvCheckInTime == null) {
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

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ModuleDemandActivityEditMoreBinding((ConstraintLayout) rootView, mDvAddress, mDvAge,
          mDvCheckInTime, mDvFamily, mDvIncome, mDvOriginal, mDvPayment, mDvProperty, mDvSex, mDvYear,
          mTitleBar, mTvCustomerInfo, mTvDetailInfo);
    }
    // The numeric ID is resolved to its resource name, so the message names the view as the layout
    // declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
