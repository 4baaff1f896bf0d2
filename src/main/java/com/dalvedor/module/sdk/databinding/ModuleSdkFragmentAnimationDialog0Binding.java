/*
 * Gives typed access to the module_sdk_fragment_animation_dialog0 layout. Its ConstraintLayout
 * root also serves as clDialog and holds a CheckedTextView description, title, negative and
 * positive TextViews, and two plain Views. inflate builds the tree and passes it to bind. bind
 * casts the root first, then looks up the six children by id, throwing on the first one missing.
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

public final class ModuleSdkFragmentAnimationDialog0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so clDialog and getRoot() are always the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  /**
   * A CheckedTextView, so it carries its own checked state apart from the other fields.
   */
  @NonNull
  public final CheckedTextView ctvDesc;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvNegative;

  @NonNull
  public final TextView mTvPositive;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private; bind is the only path that creates instances.
   */
  private ModuleSdkFragmentAnimationDialog0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull CheckedTextView ctvDesc,
      @NonNull TextView mTvDialogTitle, @NonNull TextView mTvNegative,
      @NonNull TextView mTvPositive, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ctvDesc = ctvDesc;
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
  public static ModuleSdkFragmentAnimationDialog0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; attaching happens by hand below.
    View root = inflater.inflate(R.layout.module_sdk_fragment_animation_dialog0, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog0Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check runs.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      // Each lookup overwrites id first. If ctvDesc exists but mTvDialogTitle does not, the error
      // names mTvDialogTitle.
      id = R.id.ctvDesc;
      CheckedTextView ctvDesc = rootView.findViewById(id);
      if (ctvDesc == null) {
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

      // rootView is cast again here; it is the same object already held as clDialog.
      return new ModuleSdkFragmentAnimationDialog0Binding((ConstraintLayout) rootView, clDialog,
          ctvDesc, mTvDialogTitle, mTvNegative, mTvPositive, view, view2);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
