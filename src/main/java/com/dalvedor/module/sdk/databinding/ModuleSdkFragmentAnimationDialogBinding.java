/*
 * Binds the module_sdk_fragment_animation_dialog layout, whose ConstraintLayout root contains a
 * FrameLayout and two plain views, to final fields. inflate turns the resource into a view tree
 * and hands the root to bind. bind checks the three ids in order and either builds the binding or
 * throws, naming the first absent id.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkFragmentAnimationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final View marginEnd;

  @NonNull
  public final View marginStart;

  private ModuleSdkFragmentAnimationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDialog, @NonNull View marginEnd, @NonNull View marginStart) {
    this.rootView = rootView;
    this.flDialog = flDialog;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets the root's layout attributes become real layout params,
    // while leaving attachment false means the inflated root, not the parent, comes back.
    View root = inflater.inflate(R.layout.module_sdk_fragment_animation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentAnimationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order: flDialog, marginEnd, marginStart. The first null ends the block,
    // so later views are not searched and the error names only the earliest missing one.
    missingId: {
      id = R.id.flDialog;
      FrameLayout flDialog = rootView.findViewById(id);
      if (flDialog == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      View marginEnd = rootView.findViewById(id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      View marginStart = rootView.findViewById(id);
      if (marginStart == null) {
        break missingId;
      }

      // The root cast waits until all three views are found, so a root of another type throws
      // ClassCastException only after every id has resolved.
      return new ModuleSdkFragmentAnimationDialogBinding((ConstraintLayout) rootView, flDialog,
          marginEnd, marginStart);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
