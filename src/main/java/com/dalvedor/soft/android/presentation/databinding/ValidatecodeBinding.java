/*
 * Binds the validatecode layout, a LinearLayout holding two buttons, a code entry field, a title
 * bar and a hint text, to typed final fields. Both inflate overloads route into bind, which checks
 * the five children in a fixed order and only then builds the binding. The title bar ID is taken
 * from another module's R class while the rest come from this package's R, so each lookup succeeds
 * only if the layout uses that exact ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ValidatecodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button etResend;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  private ValidatecodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull Button etResend, @NonNull EditText etValidateCode, @NonNull TitleBar titleBar,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.etResend = etResend;
    this.etValidateCode = etValidateCode;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ValidatecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach so it returns the layout root, not the parent;
   * attaching is then done with addView, which throws NullPointerException if attachToParent is
   * true and parent is null.
   */
  @NonNull
  public static ValidatecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.validatecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidatecodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btnOK;
      Button btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.etResend;
      Button etResend = rootView.findViewById(id);
      if (etResend == null) {
        break missingId;
      }

      id = R.id.etValidateCode;
      EditText etValidateCode = rootView.findViewById(id);
      if (etValidateCode == null) {
        break missingId;
      }

      // Resolved through com.dalvedor.optimize.R rather than this package's R; the title bar in
      // the layout must carry that ID.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing view is reported
      // before a wrong root type would throw ClassCastException.
      return new ValidatecodeBinding((LinearLayout) rootView, btnOK, etResend, etValidateCode,
          titleBar, tvHint);
    }
    // If, say, etValidateCode and tvHint are both absent, id still holds the first one checked, so
    // the message names etValidateCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
