/*
 * Binds the dialog_clocking_out_company layout, whose only named view is the LinearLayout root
 * itself, so bind performs no child lookup and cannot fail on a missing id. inflate builds the
 * tree and passes it to bind, which checks for null and casts the root into both fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogClockingOutCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes the one cast root to both constructor parameters.
   */
  @NonNull
  public final LinearLayout llDialogOutCompanyLayout;

  private DialogClockingOutCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogOutCompanyLayout) {
    this.rootView = rootView;
    this.llDialogOutCompanyLayout = llDialogOutCompanyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockingOutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation; attaching is done separately with addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogClockingOutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clocking_out_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockingOutCompanyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a null
    // root would produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    LinearLayout llDialogOutCompanyLayout = (LinearLayout) rootView;

    return new DialogClockingOutCompanyBinding((LinearLayout) rootView, llDialogOutCompanyLayout);
  }
}
