/*
 * Binds one inflated layout to typed final fields so callers reach its child views without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view to bind, and both paths end in bind. bind looks up each child id in a
 * fixed order and hands the results to the private constructor. The fields are set once there and
 * never change. If any child is absent, bind throws a NullPointerException that names the first
 * missing resource, so a partly filled binding is never returned.
 */
package com.dalvedor.module.biz.demand.databinding;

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

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.biz.demand.edit.DemandItemEditorView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * Holds the root plus 29 child views, all non-null once construction succeeds.
 */
public final class ModuleDemandIncludeCustomerInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root that the child
   * fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoteArrow;

  @NonNull
  public final LinearLayout llNote;

  /**
   * Suffixes 1 to 3 each get their own ConstraintLayout, EditText and two TextViews, while only
   * suffixes 2 and 3 have a delete ImageView.
   */
  @NonNull
  public final ConstraintLayout mClPhone1;

  @NonNull
  public final ConstraintLayout mClPhone2;

  @NonNull
  public final ConstraintLayout mClPhone3;

  @NonNull
  public final DemandItemEditorView mDvAddress;

  @NonNull
  public final DemandItemEditorView mDvType;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final EditText mEtPhone1;

  @NonNull
  public final EditText mEtPhone2;

  @NonNull
  public final EditText mEtPhone3;

  @NonNull
  public final ImageView mIvAddPhone;

  @NonNull
  public final ImageView mIvAddress;

  @NonNull
  public final ImageView mIvDeletePhone2;

  @NonNull
  public final ImageView mIvDeletePhone3;

  @NonNull
  public final ImageView mIvHeadPic;

  @NonNull
  public final TextView mTvCustomerInfo;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvNameMust;

  @NonNull
  public final TextView mTvPhone1;

  @NonNull
  public final TextView mTvPhone2;

  @NonNull
  public final TextView mTvPhone3;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvPhone3;

  /**
   * bind assigns this from findViewById, so a view of another class at this id fails with
   * ClassCastException rather than a null check; the same holds for every typed field.
   */
  @NonNull
  public final ShapeTextView tvSeeNote;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ModuleDemandIncludeCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoteArrow, @NonNull LinearLayout llNote,
      @NonNull ConstraintLayout mClPhone1, @NonNull ConstraintLayout mClPhone2,
      @NonNull ConstraintLayout mClPhone3, @NonNull DemandItemEditorView mDvAddress,
      @NonNull DemandItemEditorView mDvType, @NonNull EditText mEtName,
      @NonNull EditText mEtPhone1, @NonNull EditText mEtPhone2, @NonNull EditText mEtPhone3,
      @NonNull ImageView mIvAddPhone, @NonNull ImageView mIvAddress,
      @NonNull ImageView mIvDeletePhone2, @NonNull ImageView mIvDeletePhone3,
      @NonNull ImageView mIvHeadPic, @NonNull TextView mTvCustomerInfo,
      @NonNull TextView mTvName, @NonNull TextView mTvNameMust, @NonNull TextView mTvPhone1,
      @NonNull TextView mTvPhone2, @NonNull TextView mTvPhone3, @NonNull TextView tvNote,
      @NonNull TextView tvPhone1, @NonNull TextView tvPhone2, @NonNull TextView tvPhone3,
      @NonNull ShapeTextView tvSeeNote, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivNoteArrow = ivNoteArrow;
    this.llNote = llNote;
    this.mClPhone1 = mClPhone1;
    this.mClPhone2 = mClPhone2;
    this.mClPhone3 = mClPhone3;
    this.mDvAddress = mDvAddress;
    this.mDvType = mDvType;
    this.mEtName = mEtName;
    this.mEtPhone1 = mEtPhone1;
    this.mEtPhone2 = mEtPhone2;
    this.mEtPhone3 = mEtPhone3;
    this.mIvAddPhone = mIvAddPhone;
    this.mIvAddress = mIvAddress;
    this.mIvDeletePhone2 = mIvDeletePhone2;
    this.mIvDeletePhone3 = mIvDeletePhone3;
    this.mIvHeadPic = mIvHeadPic;
    this.mTvCustomerInfo = mTvCustomerInfo;
    this.mTvName = mTvName;
    this.mTvNameMust = mTvNameMust;
    this.mTvPhone1 = mTvPhone1;
    this.mTvPhone2 = mTvPhone2;
    this.mTvPhone3 = mTvPhone3;
    this.tvNote = tvNote;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvPhone3 = tvPhone3;
    this.tvSeeNote = tvSeeNote;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ModuleDemandIncludeCustomerInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's own layout_* attributes, so the
    // caller must supply layout params before adding the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandIncludeCustomerInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater would then return the parent instead
    // of the layout root, and bind needs the root. When attaching is asked for, the root is added
    // afterwards instead.
    View root = inflater.inflate(R.layout.module_demand_include_customer_info, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast at the return throws
   * ClassCastException after all lookups succeed. Each lookup searches rootView and its
   * descendants, so an id repeated deeper in the tree resolves to whichever match findViewById
   * returns first.
   */
  @NonNull
  public static ModuleDemandIncludeCustomerInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept in "id" for the error below.
    int id;
    // The normal exit is the return at the end of this block, so reaching the code after the block
    // means a lookup failed. The search stops at the first null, so only one id is ever reported
    // even when several are absent. For example, if llNote and view2 were both missing, id would
    // still hold R.id.llNote and the message would name only llNote.
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind;
      // reordering these assignment and lookup pairs would report the wrong view.
      id = R.id.ivNoteArrow;
      ImageView ivNoteArrow = rootView.findViewById(id);
      if (ivNoteArrow == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.mClPhone1;
      ConstraintLayout mClPhone1 = rootView.findViewById(id);
      if (mClPhone1 == null) {
        break missingId;
      }

      id = R.id.mClPhone2;
      ConstraintLayout mClPhone2 = rootView.findViewById(id);
      if (mClPhone2 == null) {
        break missingId;
      }

      id = R.id.mClPhone3;
      ConstraintLayout mClPhone3 = rootView.findViewById(id);
      if (mClPhone3 == null) {
        break missingId;
      }

      id = R.id.mDvAddress;
      DemandItemEditorView mDvAddress = rootView.findViewById(id);
      if (mDvAddress == null) {
        break missingId;
      }

      id = R.id.mDvType;
      DemandItemEditorView mDvType = rootView.findViewById(id);
      if (mDvType == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText mEtName = rootView.findViewById(id);
      if (mEtName == null) {
        break missingId;
      }

      id = R.id.mEtPhone1;
      EditText mEtPhone1 = rootView.findViewById(id);
      if (mEtPhone1 == null) {
        break missingId;
      }

      id = R.id.mEtPhone2;
      EditText mEtPhone2 = rootView.findViewById(id);
      if (mEtPhone2 == null) {
        break missingId;
      }

      id = R.id.mEtPhone3;
      EditText mEtPhone3 = rootView.findViewById(id);
      if (mEtPhone3 == null) {
        break missingId;
      }

      id = R.id.mIvAddPhone;
      ImageView mIvAddPhone = rootView.findViewById(id);
      if (mIvAddPhone == null) {
        break missingId;
      }

      id = R.id.mIvAddress;
      ImageView mIvAddress = rootView.findViewById(id);
      if (mIvAddress == null) {
        break missingId;
      }

      id = R.id.mIvDeletePhone2;
      ImageView mIvDeletePhone2 = rootView.findViewById(id);
      if (mIvDeletePhone2 == null) {
        break missingId;
      }

      id = R.id.mIvDeletePhone3;
      ImageView mIvDeletePhone3 = rootView.findViewById(id);
      if (mIvDeletePhone3 == null) {
        break missingId;
      }

      id = R.id.mIvHeadPic;
      ImageView mIvHeadPic = rootView.findViewById(id);
      if (mIvHeadPic == null) {
        break missingId;
      }

      id = R.id.mTvCustomerInfo;
      TextView mTvCustomerInfo = rootView.findViewById(id);
      if (mTvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNameMust;
      TextView mTvNameMust = rootView.findViewById(id);
      if (mTvNameMust == null) {
        break missingId;
      }

      id = R.id.mTvPhone1;
      TextView mTvPhone1 = rootView.findViewById(id);
      if (mTvPhone1 == null) {
        break missingId;
      }

      id = R.id.mTvPhone2;
      TextView mTvPhone2 = rootView.findViewById(id);
      if (mTvPhone2 == null) {
        break missingId;
      }

      id = R.id.mTvPhone3;
      TextView mTvPhone3 = rootView.findViewById(id);
      if (mTvPhone3 == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPhone1;
      TextView tvPhone1 = rootView.findViewById(id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tvPhone2;
      TextView tvPhone2 = rootView.findViewById(id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tvPhone3;
      TextView tvPhone3 = rootView.findViewById(id);
      if (tvPhone3 == null) {
        break missingId;
      }

      id = R.id.tvSeeNote;
      ShapeTextView tvSeeNote = rootView.findViewById(id);
      if (tvSeeNote == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // All 29 lookups are non-null at this point, matching the constructor's parameter order one
      // for one.
      return new ModuleDemandIncludeCustomerInfoBinding((ConstraintLayout) rootView, ivNoteArrow,
          llNote, mClPhone1, mClPhone2, mClPhone3, mDvAddress, mDvType, mEtName, mEtPhone1,
          mEtPhone2, mEtPhone3, mIvAddPhone, mIvAddress, mIvDeletePhone2, mIvDeletePhone3,
          mIvHeadPic, mTvCustomerInfo, mTvName, mTvNameMust, mTvPhone1, mTvPhone2, mTvPhone3,
          tvNote, tvPhone1, tvPhone2, tvPhone3, tvSeeNote, view1, view2);
    }
    // Resources.getResourceName gives the full package:type/entry form, which points straight at
    // the layout resource lacking the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers that do not catch it crash at bind time instead of
    // later receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
