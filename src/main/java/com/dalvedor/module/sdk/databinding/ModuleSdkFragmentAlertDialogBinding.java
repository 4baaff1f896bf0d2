/*
 * Gives typed access to the module_sdk_fragment_alert_dialog layout. Its ConstraintLayout root
 * holds a hint CheckBox and a hint LinearLayout, title and description TextViews, negative and
 * positive TextViews, and two plain Views. inflate builds the tree and delegates to bind, which
 * checks the eight children in a fixed order. It builds the binding only when all eight exist;
 * otherwise it throws naming the first id it missed. The returned object holds only final
 * references into that one tree.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkFragmentAlertDialogBinding implements ViewBinding {
  /**
   * The very view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbHint;

  @NonNull
  public final LinearLayout mLlHint;

  @NonNull
  public final TextView mTvDescription;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvNegative;

  @NonNull
  public final TextView mTvPositive;

  /**
   * view and view2 are typed as plain View, so only View methods are reachable through them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private so instances come only from bind after every lookup has succeeded.
   */
  private ModuleSdkFragmentAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbHint, @NonNull LinearLayout mLlHint, @NonNull TextView mTvDescription,
      @NonNull TextView mTvDialogTitle, @NonNull TextView mTvNegative,
      @NonNull TextView mTvPositive, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.mCbHint = mCbHint;
    this.mLlHint = mLlHint;
    this.mTvDescription = mTvDescription;
    this.mTvDialogTitle = mTvDialogTitle;
    this.mTvNegative = mTvNegative;
    this.mTvPositive = mTvPositive;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkFragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.module_sdk_fragment_alert_dialog, parent, false);
    // attachToParent true requires a non-null parent, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentAlertDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the missing one. If
    // mTvNegative is absent, the message names it, and mTvPositive, view and view2 are never
    // searched.
    missingId: {
      id = R.id.mCbHint;
      // findViewById is generic, so the assignment casts implicitly; a view with this id but of
      // another type throws ClassCastException here instead of breaking out.
      CheckBox mCbHint = rootView.findViewById(id);
      if (mCbHint == null) {
        break missingId;
      }

      id = R.id.mLlHint;
      LinearLayout mLlHint = rootView.findViewById(id);
      if (mLlHint == null) {
        break missingId;
      }

      id = R.id.mTvDescription;
      TextView mTvDescription = rootView.findViewById(id);
      if (mTvDescription == null) {
        break missingId;
      }

      id = R.id.mTvDialogTitle;
      TextView mTvDialogTitle = rootView.findViewById(id);
      if (mTvDialogTitle == null) {
        break missingId;
      }

      id = R.id.mTvNegative;
      TextView mTvNegative = rootView.findViewById(id);
      if (mTvNegative == null) {
        break missingId;
      }

      id = R.id.mTvPositive;
      TextView mTvPositive = rootView.findViewById(id);
      if (mTvPositive == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only with all eight children found; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ModuleSdkFragmentAlertDialogBinding((ConstraintLayout) rootView, mCbHint, mLlHint,
          mTvDescription, mTvDialogTitle, mTvNegative, mTvPositive, view, view2);
    }
    // Resolves the saved id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
