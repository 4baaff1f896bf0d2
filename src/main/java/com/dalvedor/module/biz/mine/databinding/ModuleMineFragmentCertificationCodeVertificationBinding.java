/*
 * Binds the code-verification layout, a ConstraintLayout root with eight id-bearing children
 * including a VerificationView, into an object with one final field per child. The inflate
 * overloads create the tree and pass it to bind, and bind alone serves a tree that already exists.
 * Because bind checks each child before calling the private constructor, a returned instance never
 * has a null field.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.VerificationView;

/**
 * Holds only final references to the root and its children, with no other state.
 */
public final class ModuleMineFragmentCertificationCodeVertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtNext;

  @NonNull
  public final ImageView mIvReBack;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TextView mTvInputCodeTip;

  @NonNull
  public final TextView mTvNotReceiveCode;

  @NonNull
  public final TextView mTvSendPhone;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final VerificationView mVerificationView;

  private ModuleMineFragmentCertificationCodeVertificationBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button mBtNext,
      @NonNull ImageView mIvReBack, @NonNull TextView mTvCode,
      @NonNull TextView mTvInputCodeTip, @NonNull TextView mTvNotReceiveCode,
      @NonNull TextView mTvSendPhone, @NonNull TextView mTvTitle,
      @NonNull VerificationView mVerificationView) {
    this.rootView = rootView;
    this.mBtNext = mBtNext;
    this.mIvReBack = mIvReBack;
    this.mTvCode = mTvCode;
    this.mTvInputCodeTip = mTvInputCodeTip;
    this.mTvNotReceiveCode = mTvNotReceiveCode;
    this.mTvSendPhone = mTvSendPhone;
    this.mTvTitle = mTvTitle;
    this.mVerificationView = mVerificationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCertificationCodeVertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCertificationCodeVertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done once by the addView below. parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.module_mine_fragment_certification_code_vertification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCertificationCodeVertificationBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, so when a check fails it identifies the missing view.
    int id;
    // The order of checks decides which id is reported. If both mTvCode and mTvTitle are missing,
    // the break happens at mTvCode and mTvTitle is never searched.
    missingId: {
      id = R.id.mBtNext;
      Button mBtNext = rootView.findViewById(id);
      if (mBtNext == null) {
        break missingId;
      }

      id = R.id.mIvReBack;
      ImageView mIvReBack = rootView.findViewById(id);
      if (mIvReBack == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = rootView.findViewById(id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.mTvInputCodeTip;
      TextView mTvInputCodeTip = rootView.findViewById(id);
      if (mTvInputCodeTip == null) {
        break missingId;
      }

      id = R.id.mTvNotReceiveCode;
      TextView mTvNotReceiveCode = rootView.findViewById(id);
      if (mTvNotReceiveCode == null) {
        break missingId;
      }

      id = R.id.mTvSendPhone;
      TextView mTvSendPhone = rootView.findViewById(id);
      if (mTvSendPhone == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVerificationView;
      // The assignment casts the found view to VerificationView. A different view type under this
      // id throws ClassCastException instead of reaching the null check.
      VerificationView mVerificationView = rootView.findViewById(id);
      if (mVerificationView == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type throws ClassCastException only
      // after all lookups succeed.
      return new ModuleMineFragmentCertificationCodeVertificationBinding((ConstraintLayout) rootView,
          mBtNext, mIvReBack, mTvCode, mTvInputCodeTip, mTvNotReceiveCode, mTvSendPhone, mTvTitle,
          mVerificationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
