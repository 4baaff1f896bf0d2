/*
 * Holds typed references to the views of the module_mine_activity_contract_rent_remind layout, so
 * callers can reach them without their own lookups. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which finds every view by ID and feeds the views to the private constructor. Each view field is
 * final and set once, so a freshly inflated layout needs a new binding. A root that is not a
 * LinearLayout, or a layout lacking any of the fifteen IDs, makes bind throw rather than return a
 * partial binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

/**
 * Because the constructor is private, instances only come from bind, so every public field is
 * non-null once a binding exists.
 */
public final class ModuleMineActivityContractRentRemindBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtSure;

  @NonNull
  public final ConstraintLayout mClExpireRemind;

  @NonNull
  public final ConstraintLayout mClRentRemind;

  /**
   * Ten fields share the ContractItemEditorView type; if the layout put a different view class
   * under one of these IDs, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ContractItemEditorView mCvPayType;

  @NonNull
  public final ContractItemEditorView mCvRemindAhead;

  @NonNull
  public final ContractItemEditorView mCvRemindContent;

  @NonNull
  public final ContractItemEditorView mCvRemindObject;

  @NonNull
  public final ContractItemEditorView mCvRemindStartDate;

  @NonNull
  public final ContractItemEditorView mCvRentRemindAhead;

  @NonNull
  public final ContractItemEditorView mCvRentRemindContent;

  @NonNull
  public final ContractItemEditorView mCvRentRemindObject;

  @NonNull
  public final ContractItemEditorView mCvRentRemindRepeat;

  @NonNull
  public final ContractItemEditorView mCvRentRemindStartDate;

  @NonNull
  public final SwitchCompat mSwitchRemind;

  @NonNull
  public final SwitchCompat mSwitchRentRemind;

  /**
   * Receives views that bind has already checked for null, so the constructor does no checks of
   * its own.
   */
  private ModuleMineActivityContractRentRemindBinding(@NonNull LinearLayout rootView,
      @NonNull Button mBtSure, @NonNull ConstraintLayout mClExpireRemind,
      @NonNull ConstraintLayout mClRentRemind, @NonNull ContractItemEditorView mCvPayType,
      @NonNull ContractItemEditorView mCvRemindAhead,
      @NonNull ContractItemEditorView mCvRemindContent,
      @NonNull ContractItemEditorView mCvRemindObject,
      @NonNull ContractItemEditorView mCvRemindStartDate,
      @NonNull ContractItemEditorView mCvRentRemindAhead,
      @NonNull ContractItemEditorView mCvRentRemindContent,
      @NonNull ContractItemEditorView mCvRentRemindObject,
      @NonNull ContractItemEditorView mCvRentRemindRepeat,
      @NonNull ContractItemEditorView mCvRentRemindStartDate, @NonNull SwitchCompat mSwitchRemind,
      @NonNull SwitchCompat mSwitchRentRemind) {
    this.rootView = rootView;
    this.mBtSure = mBtSure;
    this.mClExpireRemind = mClExpireRemind;
    this.mClRentRemind = mClRentRemind;
    this.mCvPayType = mCvPayType;
    this.mCvRemindAhead = mCvRemindAhead;
    this.mCvRemindContent = mCvRemindContent;
    this.mCvRemindObject = mCvRemindObject;
    this.mCvRemindStartDate = mCvRemindStartDate;
    this.mCvRentRemindAhead = mCvRentRemindAhead;
    this.mCvRentRemindContent = mCvRentRemindContent;
    this.mCvRentRemindObject = mCvRentRemindObject;
    this.mCvRentRemindRepeat = mCvRentRemindRepeat;
    this.mCvRentRemindStartDate = mCvRentRemindStartDate;
    this.mSwitchRemind = mSwitchRemind;
    this.mSwitchRentRemind = mSwitchRentRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call: the view that was inflated or handed to bind.
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityContractRentRemindBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes yield no LayoutParams
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityContractRentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent still supplies LayoutParams but
    // inflate returns the root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.module_mine_activity_contract_rent_remind, parent, false);
    // attachToParent true requires a non-null parent; with parent null this addView would throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityContractRentRemindBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search with an error.
    int id;
    // id always holds the ID being looked up, so after a break it names the missing view. For
    // example, if mCvPayType is absent, the first three lookups succeed, the break leaves id at
    // R.id.mCvPayType, and the later eleven lookups never run.
    missingId: {
      id = R.id.mBtSure;
      Button mBtSure = rootView.findViewById(id);
      if (mBtSure == null) {
        break missingId;
      }

      id = R.id.mClExpireRemind;
      ConstraintLayout mClExpireRemind = rootView.findViewById(id);
      if (mClExpireRemind == null) {
        break missingId;
      }

      id = R.id.mClRentRemind;
      ConstraintLayout mClRentRemind = rootView.findViewById(id);
      if (mClRentRemind == null) {
        break missingId;
      }

      id = R.id.mCvPayType;
      ContractItemEditorView mCvPayType = rootView.findViewById(id);
      if (mCvPayType == null) {
        break missingId;
      }

      id = R.id.mCvRemindAhead;
      ContractItemEditorView mCvRemindAhead = rootView.findViewById(id);
      if (mCvRemindAhead == null) {
        break missingId;
      }

      id = R.id.mCvRemindContent;
      ContractItemEditorView mCvRemindContent = rootView.findViewById(id);
      if (mCvRemindContent == null) {
        break missingId;
      }

      id = R.id.mCvRemindObject;
      ContractItemEditorView mCvRemindObject = rootView.findViewById(id);
      if (mCvRemindObject == null) {
        break missingId;
      }

      id = R.id.mCvRemindStartDate;
      ContractItemEditorView mCvRemindStartDate = rootView.findViewById(id);
      if (mCvRemindStartDate == null) {
        break missingId;
      }

      id = R.id.mCvRentRemindAhead;
      ContractItemEditorView mCvRentRemindAhead = rootView.findViewById(id);
      if (mCvRentRemindAhead == null) {
        break missingId;
      }

      id = R.id.mCvRentRemindContent;
      ContractItemEditorView mCvRentRemindContent = rootView.findViewById(id);
      if (mCvRentRemindContent == null) {
        break missingId;
      }

      id = R.id.mCvRentRemindObject;
      ContractItemEditorView mCvRentRemindObject = rootView.findViewById(id);
      if (mCvRentRemindObject == null) {
        break missingId;
      }

      id = R.id.mCvRentRemindRepeat;
      ContractItemEditorView mCvRentRemindRepeat = rootView.findViewById(id);
      if (mCvRentRemindRepeat == null) {
        break missingId;
      }

      id = R.id.mCvRentRemindStartDate;
      ContractItemEditorView mCvRentRemindStartDate = rootView.findViewById(id);
      if (mCvRentRemindStartDate == null) {
        break missingId;
      }

      id = R.id.mSwitchRemind;
      SwitchCompat mSwitchRemind = rootView.findViewById(id);
      if (mSwitchRemind == null) {
        break missingId;
      }

      id = R.id.mSwitchRentRemind;
      SwitchCompat mSwitchRentRemind = rootView.findViewById(id);
      if (mSwitchRentRemind == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ModuleMineActivityContractRentRemindBinding((LinearLayout) rootView, mBtSure,
          mClExpireRemind, mClRentRemind, mCvPayType, mCvRemindAhead, mCvRemindContent,
          mCvRemindObject, mCvRemindStartDate, mCvRentRemindAhead, mCvRentRemindContent,
          mCvRentRemindObject, mCvRentRemindRepeat, mCvRentRemindStartDate, mSwitchRemind,
          mSwitchRentRemind);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
