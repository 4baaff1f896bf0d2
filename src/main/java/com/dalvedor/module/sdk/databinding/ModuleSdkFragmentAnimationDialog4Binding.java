/*
 * Holds direct references to the views of the module_sdk_fragment_animation_dialog4 layout, so
 * callers read fields instead of searching the view tree. inflate builds the layout from resources
 * and passes the root to bind. bind looks up each required child by id and either returns a fully
 * populated binding or throws, naming the first id it could not find. Every field is final and set
 * once in the private constructor, so a binding exists only with all of its views present.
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

public final class ModuleSdkFragmentAnimationDialog4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child, so anything done to clDialog also applies to getRoot().
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final CheckedTextView ctvDesc;

  @NonNull
  public final View ctvDescUnEnable;

  @NonNull
  public final CheckedTextView mCtvReport;

  @NonNull
  public final TextView mTvDialogTitle;

  @NonNull
  public final TextView mTvPositive;

  @NonNull
  public final View view;

  private ModuleSdkFragmentAnimationDialog4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull CheckedTextView ctvDesc,
      @NonNull View ctvDescUnEnable, @NonNull CheckedTextView mCtvReport,
      @NonNull TextView mTvDialogTitle, @NonNull TextView mTvPositive, @NonNull View view) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ctvDesc = ctvDesc;
    this.ctvDescUnEnable = ctvDescUnEnable;
    this.mCtvReport = mCtvReport;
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
  public static ModuleSdkFragmentAnimationDialog4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can generate the root's layout params from it, while
    // attaching the root is left to the step below.
    View root = inflater.inflate(R.layout.module_sdk_fragment_animation_dialog4, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; attaching here instead of in the inflater keeps root, not parent, as
    // the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialog4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, so the code after this block runs only when a
    // lookup fails.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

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

      id = R.id.mCtvReport;
      CheckedTextView mCtvReport = rootView.findViewById(id);
      if (mCtvReport == null) {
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

      return new ModuleSdkFragmentAnimationDialog4Binding((ConstraintLayout) rootView, clDialog,
          ctvDesc, ctvDescUnEnable, mCtvReport, mTvDialogTitle, mTvPositive, view);
    }
    // id still holds the failed lookup because each break leaves right after that id's assignment;
    // for example, a layout lacking mCtvReport reports that name even though ctvDesc and
    // ctvDescUnEnable were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
