/*
 * Gives typed access to the module_sdk_fragment_animation_dialog3 layout. Its ConstraintLayout
 * root doubles as clDialog and holds title and positive TextViews and one plain View. inflate
 * builds the tree and passes it to bind. bind casts the root, then resolves the three children by
 * id and throws naming the first one missing.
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

public final class ModuleSdkFragmentAnimationDialog3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets it to the root itself, not by id lookup, so it is always the object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvPositive;

  @NonNull
  public final View view;

  /**
   * Private so instances only come from bind after all three children were found.
   */
  private ModuleSdkFragmentAnimationDialog3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull TextView mTvDialogTitle,
      @NonNull TextView mTvPositive, @NonNull View view) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.mTvDialogTitle = mTvDialogTitle;
    this.mTvPositive = mTvPositive;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.module_sdk_fragment_animation_dialog3, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog3Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type throws ClassCastException first.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      // id is set before each lookup. If mTvPositive is missing, the error names it and view is
      // never searched.
      id = R.id.mTvDialogTitle;
      TextView mTvDialogTitle = rootView.findViewById(id);
      if (mTvDialogTitle == null) {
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

      // Reached only when all three lookups succeeded.
      return new ModuleSdkFragmentAnimationDialog3Binding((ConstraintLayout) rootView, clDialog,
          mTvDialogTitle, mTvPositive, view);
    }
    // getResourceName supplies the full package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
