/*
 * Binds the layout module_mine_include_prepay_custom to its ConstraintLayout root and eleven
 * children: check boxes, two edit texts and three text views. The inflate overloads build the
 * layout and delegate to bind, which can also take an already inflated root. bind looks up each id
 * in order, returns a filled instance only when all are present, and otherwise throws with the
 * first missing id's name.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * The class holds only the references bind found and exposes them as final fields.
 */
public final class ModuleMineIncludePrepayCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbCustom;

  @NonNull
  public final CheckBox mCbGm;

  @NonNull
  public final CheckBox mCbHouseCollect;

  @NonNull
  public final CheckBox mCbVRCamera;

  @NonNull
  public final CheckBox mCbVRServe;

  /**
   * Unlike its neighbours, this field and its lookup use TextView, so any TextView subclass at
   * this id binds without a cast error.
   */
  @NonNull
  public final TextView mCbWZ;

  @NonNull
  public final CheckBox mCbWeb;

  /**
   * The two EditText fields are typed exactly, so bind throws ClassCastException if another view
   * class sits at mEtCompany or mEtPeople.
   */
  @NonNull
  public final EditText mEtCompany;

  @NonNull
  public final EditText mEtPeople;

  @NonNull
  public final TextView mTvCompanyNum;

  @NonNull
  public final TextView mTvPeopleNum;

  /**
   * Private; bind is the only caller and has already rejected null for every argument.
   */
  private ModuleMineIncludePrepayCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbCustom, @NonNull CheckBox mCbGm, @NonNull CheckBox mCbHouseCollect,
      @NonNull CheckBox mCbVRCamera, @NonNull CheckBox mCbVRServe, @NonNull TextView mCbWZ,
      @NonNull CheckBox mCbWeb, @NonNull EditText mEtCompany, @NonNull EditText mEtPeople,
      @NonNull TextView mTvCompanyNum, @NonNull TextView mTvPeopleNum) {
    this.rootView = rootView;
    this.mCbCustom = mCbCustom;
    this.mCbGm = mCbGm;
    this.mCbHouseCollect = mCbHouseCollect;
    this.mCbVRCamera = mCbVRCamera;
    this.mCbVRServe = mCbVRServe;
    this.mCbWZ = mCbWZ;
    this.mCbWeb = mCbWeb;
    this.mEtCompany = mEtCompany;
    this.mEtPeople = mEtPeople;
    this.mTvCompanyNum = mTvCompanyNum;
    this.mTvPeopleNum = mTvPeopleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static ModuleMineIncludePrepayCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineIncludePrepayCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout params while the root is
    // returned; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.module_mine_include_prepay_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineIncludePrepayCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // After a break, id still holds the failed lookup; for example, a missing mCbWeb leaves id as
    // R.id.mCbWeb and skips the four later lookups.
    missingId: {
      id = R.id.mCbCustom;
      CheckBox mCbCustom = rootView.findViewById(id);
      if (mCbCustom == null) {
        break missingId;
      }

      id = R.id.mCbGm;
      CheckBox mCbGm = rootView.findViewById(id);
      if (mCbGm == null) {
        break missingId;
      }

      id = R.id.mCbHouseCollect;
      CheckBox mCbHouseCollect = rootView.findViewById(id);
      if (mCbHouseCollect == null) {
        break missingId;
      }

      id = R.id.mCbVRCamera;
      CheckBox mCbVRCamera = rootView.findViewById(id);
      if (mCbVRCamera == null) {
        break missingId;
      }

      id = R.id.mCbVRServe;
      CheckBox mCbVRServe = rootView.findViewById(id);
      if (mCbVRServe == null) {
        break missingId;
      }

      id = R.id.mCbWZ;
      TextView mCbWZ = rootView.findViewById(id);
      if (mCbWZ == null) {
        break missingId;
      }

      id = R.id.mCbWeb;
      CheckBox mCbWeb = rootView.findViewById(id);
      if (mCbWeb == null) {
        break missingId;
      }

      id = R.id.mEtCompany;
      EditText mEtCompany = rootView.findViewById(id);
      if (mEtCompany == null) {
        break missingId;
      }

      id = R.id.mEtPeople;
      EditText mEtPeople = rootView.findViewById(id);
      if (mEtPeople == null) {
        break missingId;
      }

      id = R.id.mTvCompanyNum;
      TextView mTvCompanyNum = rootView.findViewById(id);
      if (mTvCompanyNum == null) {
        break missingId;
      }

      id = R.id.mTvPeopleNum;
      TextView mTvPeopleNum = rootView.findViewById(id);
      if (mTvPeopleNum == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ModuleMineIncludePrepayCustomBinding((ConstraintLayout) rootView, mCbCustom,
          mCbGm, mCbHouseCollect, mCbVRCamera, mCbVRServe, mCbWZ, mCbWeb, mEtCompany, mEtPeople,
          mTvCompanyNum, mTvPeopleNum);
    }
    // The id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
