/*
 * Binds the business-license certification layout, rooted in a ConstraintLayout, to an object
 * exposing fifteen typed view fields, three of them ContractItemEditorView. inflate creates the
 * view tree and passes it to bind, and bind can also take a tree built elsewhere. bind looks up
 * fourteen children by id and takes the fifteenth field, mParent, from the root itself, so mParent
 * and getRoot() return the same object. The object is constructed only after every lookup has
 * succeeded.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;

/**
 * 认证模块-营业执照认证界面的dataviewbinding
 */
public final class ModuleMineFragmentCerificationBusinessLicenseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as ConstraintLayout. It is the same instance stored
   * in mParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtLastStep;

  @NonNull
  public final Button mBtSubmit;

  @NonNull
  public final CheckBox mCbPersonal;

  @NonNull
  public final ContractItemEditorView mCvCompanyName;

  @NonNull
  public final ContractItemEditorView mCvLicenseCompanyName;

  @NonNull
  public final ContractItemEditorView mCvSocialCode;

  @NonNull
  public final FrameLayout mFlLicenseCompanyName;

  @NonNull
  public final ImageView mIvLicense;

  @NonNull
  public final ImageView mIvLicenseDelete;

  /**
   * Unlike the other fields, this one is not found by id: bind assigns the root view itself to it,
   * so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final RelativeLayout mRlLicenseImg;

  @NonNull
  public final RecyclerView mRvLicenseCompanyName;

  @NonNull
  public final TextView mTvBusinessLicenseTip;

  @NonNull
  public final TextView mTvLicenseImg;

  @NonNull
  public final TextView mTvNoLicense;

  private ModuleMineFragmentCerificationBusinessLicenseBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button mBtLastStep,
      @NonNull Button mBtSubmit, @NonNull CheckBox mCbPersonal,
      @NonNull ContractItemEditorView mCvCompanyName,
      @NonNull ContractItemEditorView mCvLicenseCompanyName,
      @NonNull ContractItemEditorView mCvSocialCode,
      @NonNull FrameLayout mFlLicenseCompanyName, @NonNull ImageView mIvLicense,
      @NonNull ImageView mIvLicenseDelete, @NonNull ConstraintLayout mParent,
      @NonNull RelativeLayout mRlLicenseImg, @NonNull RecyclerView mRvLicenseCompanyName,
      @NonNull TextView mTvBusinessLicenseTip, @NonNull TextView mTvLicenseImg,
      @NonNull TextView mTvNoLicense) {
    this.rootView = rootView;
    this.mBtLastStep = mBtLastStep;
    this.mBtSubmit = mBtSubmit;
    this.mCbPersonal = mCbPersonal;
    this.mCvCompanyName = mCvCompanyName;
    this.mCvLicenseCompanyName = mCvLicenseCompanyName;
    this.mCvSocialCode = mCvSocialCode;
    this.mFlLicenseCompanyName = mFlLicenseCompanyName;
    this.mIvLicense = mIvLicense;
    this.mIvLicenseDelete = mIvLicenseDelete;
    this.mParent = mParent;
    this.mRlLicenseImg = mRlLicenseImg;
    this.mRvLicenseCompanyName = mRvLicenseCompanyName;
    this.mTvBusinessLicenseTip = mTvBusinessLicenseTip;
    this.mTvLicenseImg = mTvLicenseImg;
    this.mTvNoLicense = mTvNoLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCerificationBusinessLicenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCerificationBusinessLicenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attaching is requested, then added below. Passing
    // parent lets the inflater build layout params for it. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.module_mine_fragment_cerification_business_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCerificationBusinessLicenseBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view that could not
    // be found.
    int id;
    // Checks run top to bottom, and the first null jumps past the constructor to the throw, so
    // later views are not looked up at all. For example, with mCbPersonal absent, the three
    // ContractItemEditorView lookups never run and the message names mCbPersonal.
    missingId: {
      id = R.id.mBtLastStep;
      Button mBtLastStep = rootView.findViewById(id);
      if (mBtLastStep == null) {
        break missingId;
      }

      id = R.id.mBtSubmit;
      Button mBtSubmit = rootView.findViewById(id);
      if (mBtSubmit == null) {
        break missingId;
      }

      id = R.id.mCbPersonal;
      CheckBox mCbPersonal = rootView.findViewById(id);
      if (mCbPersonal == null) {
        break missingId;
      }

      id = R.id.mCvCompanyName;
      // findViewById is generic, so the result is cast to ContractItemEditorView on assignment. A
      // view of another type under this id throws ClassCastException rather than reaching the null
      // check.
      ContractItemEditorView mCvCompanyName = rootView.findViewById(id);
      if (mCvCompanyName == null) {
        break missingId;
      }

      id = R.id.mCvLicenseCompanyName;
      ContractItemEditorView mCvLicenseCompanyName = rootView.findViewById(id);
      if (mCvLicenseCompanyName == null) {
        break missingId;
      }

      id = R.id.mCvSocialCode;
      ContractItemEditorView mCvSocialCode = rootView.findViewById(id);
      if (mCvSocialCode == null) {
        break missingId;
      }

      id = R.id.mFlLicenseCompanyName;
      FrameLayout mFlLicenseCompanyName = rootView.findViewById(id);
      if (mFlLicenseCompanyName == null) {
        break missingId;
      }

      id = R.id.mIvLicense;
      ImageView mIvLicense = rootView.findViewById(id);
      if (mIvLicense == null) {
        break missingId;
      }

      id = R.id.mIvLicenseDelete;
      ImageView mIvLicenseDelete = rootView.findViewById(id);
      if (mIvLicenseDelete == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, ahead of any missing-id error for the views
      // below.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = R.id.mRlLicenseImg;
      RelativeLayout mRlLicenseImg = rootView.findViewById(id);
      if (mRlLicenseImg == null) {
        break missingId;
      }

      id = R.id.mRvLicenseCompanyName;
      RecyclerView mRvLicenseCompanyName = rootView.findViewById(id);
      if (mRvLicenseCompanyName == null) {
        break missingId;
      }

      id = R.id.mTvBusinessLicenseTip;
      TextView mTvBusinessLicenseTip = rootView.findViewById(id);
      if (mTvBusinessLicenseTip == null) {
        break missingId;
      }

      id = R.id.mTvLicenseImg;
      TextView mTvLicenseImg = rootView.findViewById(id);
      if (mTvLicenseImg == null) {
        break missingId;
      }

      id = R.id.mTvNoLicense;
      TextView mTvNoLicense = rootView.findViewById(id);
      if (mTvNoLicense == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and both casts yield the same object.
      return new ModuleMineFragmentCerificationBusinessLicenseBinding((ConstraintLayout) rootView, mBtLastStep,
          mBtSubmit, mCbPersonal, mCvCompanyName, mCvLicenseCompanyName, mCvSocialCode,
          mFlLicenseCompanyName, mIvLicense, mIvLicenseDelete, mParent, mRlLicenseImg,
          mRvLicenseCompanyName, mTvBusinessLicenseTip, mTvLicenseImg, mTvNoLicense);
    }
    // Converts the numeric id into its package:id/entry name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
