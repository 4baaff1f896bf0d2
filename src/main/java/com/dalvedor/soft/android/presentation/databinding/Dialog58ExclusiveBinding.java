/*
 * Binds the dialog_58_exclusive layout, a ConstraintLayout root holding three TextViews, to typed
 * fields. inflate builds the view tree and passes it to bind, which finds tvCannotCall, tvLogin
 * and tvRealCall in that order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class Dialog58ExclusiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCannotCall;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRealCall;

  /**
   * Private so every instance comes from bind, after all three TextViews were found.
   */
  private Dialog58ExclusiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCannotCall, @NonNull TextView tvLogin, @NonNull TextView tvRealCall) {
    this.rootView = rootView;
    this.tvCannotCall = tvCannotCall;
    this.tvLogin = tvLogin;
    this.tvRealCall = tvRealCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog58ExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get its LayoutParams, then attaches manually when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static Dialog58ExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_58_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout happens only after all three lookups succeed, so a
   * missing view is reported before a wrong root type would be.
   */
  @NonNull
  public static Dialog58ExclusiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCannotCall;
      TextView tvCannotCall = rootView.findViewById(R.id.tvCannotCall);
      if (tvCannotCall == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRealCall;
      TextView tvRealCall = rootView.findViewById(R.id.tvRealCall);
      if (tvRealCall == null) {
        break missingId;
      }

      return new Dialog58ExclusiveBinding((ConstraintLayout) rootView, tvCannotCall, tvLogin,
          tvRealCall);
    }
    // Example: with tvCannotCall present and tvLogin absent, id still holds R.id.tvLogin at the
    // break, the message names tvLogin, and tvRealCall is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
