/*
 * Binds the validatephonenumber layout, a LinearLayout with a verification-code input, a get-code
 * control, an OK button, a title bar and several text views, into typed final fields. Both inflate
 * overloads feed bind, which casts the root first, then looks up seven children in order and
 * constructs the binding only if all are present. IDs come from three R classes: this package's,
 * com.dalvedor.soft.android.Presentation.R and com.dalvedor.optimize.R. Once built, the binding
 * holds the same view objects for its whole life.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.VerificationView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ValidatephonenumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by bind with the root view itself, so it and getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView btnGetVerifycode;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView rebackPhoneNumber;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCanNotReceiveCode;

  @NonNull
  public final VerificationView verificationViewCode;

  private ValidatephonenumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull TextView btnGetVerifycode, @NonNull Button btnOk,
      @NonNull TextView etEmail, @NonNull TextView rebackPhoneNumber, @NonNull TitleBar titleBar,
      @NonNull TextView tvCanNotReceiveCode, @NonNull VerificationView verificationViewCode) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.btnGetVerifycode = btnGetVerifycode;
    this.btnOk = btnOk;
    this.etEmail = etEmail;
    this.rebackPhoneNumber = rebackPhoneNumber;
    this.titleBar = titleBar;
    this.tvCanNotReceiveCode = tvCanNotReceiveCode;
    this.verificationViewCode = verificationViewCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root unattached and without layout params from any container.
   */
  @NonNull
  public static ValidatephonenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the layout root that bind needs;
   * attaching happens afterwards via addView, which fails with NullPointerException when parent is
   * null.
   */
  @NonNull
  public static ValidatephonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.validatephonenumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidatephonenumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type throws ClassCastException before any
      // child lookup runs.
      LinearLayout baseLayout = (LinearLayout) rootView;

      // Taken from com.dalvedor.soft.android.Presentation.R, unlike most IDs here, which come from
      // this package's R.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_get_verifycode;
      TextView btnGetVerifycode = rootView.findViewById(id);
      if (btnGetVerifycode == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextView etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.reback_phone_number;
      TextView rebackPhoneNumber = rootView.findViewById(id);
      if (rebackPhoneNumber == null) {
        break missingId;
      }

      // The title bar ID comes from com.dalvedor.optimize.R.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCanNotReceiveCode;
      TextView tvCanNotReceiveCode = rootView.findViewById(id);
      if (tvCanNotReceiveCode == null) {
        break missingId;
      }

      id = R.id.verificationViewCode;
      // findViewById's result type is inferred from the assignment, so a view of another class
      // under this ID throws ClassCastException here instead of leaving the block.
      VerificationView verificationViewCode = rootView.findViewById(id);
      if (verificationViewCode == null) {
        break missingId;
      }

      return new ValidatephonenumberBinding((LinearLayout) rootView, baseLayout, btnGetVerifycode,
          btnOk, etEmail, rebackPhoneNumber, titleBar, tvCanNotReceiveCode, verificationViewCode);
    }
    // id still holds the last ID assigned before the break, e.g. etEmail if btn_get_verifycode and
    // btn_ok were found but etEmail was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
