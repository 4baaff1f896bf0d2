/*
 * Gives typed access to the module_sdk_fragment_animation_dialog1 layout. Its ConstraintLayout
 * root doubles as clDialog and holds a CheckedTextView description, a view named ctvDescUnEnable,
 * title and positive TextViews, and one plain View. inflate builds the tree and hands it to bind.
 * bind casts the root, then resolves the five children in order and throws naming the first id it
 * cannot find.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkFragmentAnimationDialog1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the root itself rather than found by id, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final CheckedTextView ctvDesc;

  /**
   * Typed as plain View, unlike ctvDesc, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ctvDescUnEnable;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvPositive;

  @NonNull
  public final View view;

  /**
   * Private so every instance has passed all of bind's lookups.
   */
  private ModuleSdkFragmentAnimationDialog1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull CheckedTextView ctvDesc,
      @NonNull View ctvDescUnEnable, @NonNull TextView mTvDialogTitle,
      @NonNull TextView mTvPositive, @NonNull View view) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ctvDesc = ctvDesc;
    this.ctvDescUnEnable = ctvDescUnEnable;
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
  public static ModuleSdkFragmentAnimationDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.module_sdk_fragment_animation_dialog1, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      // id tracks the current lookup. If ctvDesc is found but ctvDescUnEnable is not, the error
      // names ctvDescUnEnable and the remaining three are skipped.
      id = R.id.ctvDesc;
      CheckedTextView ctvDesc = rootView.findViewById(id);
      if (ctvDesc == null) {
        break missingId;
      }

      id = R.id.ctvDescUnEnable;
      View ctvDescUnEnable = rootView.findViewById(id);
      if (ctvDescUnEnable == null) {
        break missingId;
      }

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

      // Reached only when all five children exist; the root cast repeats the one made for
      // clDialog.
      return new ModuleSdkFragmentAnimationDialog1Binding((ConstraintLayout) rootView, clDialog,
          ctvDesc, ctvDescUnEnable, mTvDialogTitle, mTvPositive, view);
    }
    // The message uses the full package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
