/*
 * Gives typed access to the module_sdk_fragment_animation_dialog2 layout. Its ConstraintLayout
 * root doubles as clDialog and holds title, negative and positive TextViews and two plain Views.
 * inflate builds the tree and passes it to bind. bind casts the root first, then finds the five
 * children by id in a fixed order, throwing on the first one missing.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkFragmentAnimationDialog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root itself, so clDialog and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvNegative;

  @NonNull
  public final TextView mTvPositive;

  /**
   * view and view2 are typed as plain View, so only View methods reach them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private ModuleSdkFragmentAnimationDialog2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull TextView mTvDialogTitle,
      @NonNull TextView mTvNegative, @NonNull TextView mTvPositive, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clDialog = clDialog;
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
  public static ModuleSdkFragmentAnimationDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.module_sdk_fragment_animation_dialog2, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type throws ClassCastException before any
      // missing-view check.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      // Lookups overwrite id one by one. If only view2 is missing, the other four are found first
      // and the error names view2.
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

      // Reached only with all five children found; the root is the same object as clDialog.
      return new ModuleSdkFragmentAnimationDialog2Binding((ConstraintLayout) rootView, clDialog,
          mTvDialogTitle, mTvNegative, mTvPositive, view, view2);
    }
    // Turns the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
