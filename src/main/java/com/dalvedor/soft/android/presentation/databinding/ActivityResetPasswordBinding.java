/*
 * Gives typed access to the views of the activity_reset_password layout: a LinearLayout root
 * holding a Button, two EditText fields, two ImageViews and a TitleBar. Either inflate overload
 * builds the view tree and hands it to bind, which looks up each child by id and constructs the
 * instance; bind can also be called directly on a tree inflated elsewhere. Every reference is
 * resolved once, at construction, so later code reads the final fields with no lookups or null
 * checks.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetPasswordNextstep;

  @NonNull
  public final EditText etResetPasswordConfirmPassword;

  @NonNull
  public final EditText etResetPasswordInputPassword;

  @NonNull
  public final ImageView ivAgainResetPassword;

  @NonNull
  public final ImageView ivResetPassword;

  @NonNull
  public final TitleBar titleBar;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetPasswordNextstep,
      @NonNull EditText etResetPasswordConfirmPassword,
      @NonNull EditText etResetPasswordInputPassword, @NonNull ImageView ivAgainResetPassword,
      @NonNull ImageView ivResetPassword, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnResetPasswordNextstep = btnResetPasswordNextstep;
    this.etResetPasswordConfirmPassword = etResetPasswordConfirmPassword;
    this.etResetPasswordInputPassword = etResetPasswordInputPassword;
    this.ivAgainResetPassword = ivAgainResetPassword;
    this.ivResetPassword = ivResetPassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the layout's own root rather than parent. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first id not found under rootView. id then
      // still holds that id, so the name lookup after the block reports it.
      id = R.id.btn_reset_password_nextstep;
      Button btnResetPasswordNextstep = (Button) rootView.findViewById(id);
      if (btnResetPasswordNextstep == null) {
        break missingId;
      }

      id = R.id.et_reset_password_confirm_password;
      EditText etResetPasswordConfirmPassword = (EditText) rootView.findViewById(id);
      if (etResetPasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_reset_password_input_password;
      EditText etResetPasswordInputPassword = (EditText) rootView.findViewById(id);
      if (etResetPasswordInputPassword == null) {
        break missingId;
      }

      id = R.id.iv_again_reset_password;
      ImageView ivAgainResetPassword = (ImageView) rootView.findViewById(id);
      if (ivAgainResetPassword == null) {
        break missingId;
      }

      id = R.id.iv_reset_password;
      ImageView ivResetPassword = (ImageView) rootView.findViewById(id);
      if (ivResetPassword == null) {
        break missingId;
      }

      // The title bar id is read from com.dalvedor.optimize.R rather than this module's R.
      // findViewById compares only the integer, so it must equal the id used in this layout.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnResetPasswordNextstep,
          etResetPasswordConfirmPassword, etResetPasswordInputPassword, ivAgainResetPassword,
          ivResetPassword, titleBar);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
