/*
 * Binds the module_sdk_share_dialog layout, a ConstraintLayout root with four TextViews. Either
 * inflate overload creates the tree and defers to bind. bind resolves each view by id and throws
 * on the first one missing, so a binding never holds a null view. After that, all of its fields
 * are fixed for the life of the instance.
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

public final class ModuleSdkShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvDescription;

  @NonNull
  public final TextView mTvNoUse;

  @NonNull
  public final TextView mTvUse;

  @NonNull
  public final TextView tvTips;

  /**
   * Only stores references, with no checks; bind has already confirmed that each one is non-null.
   */
  private ModuleSdkShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvDescription, @NonNull TextView mTvNoUse, @NonNull TextView mTvUse,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.mTvDescription = mTvDescription;
    this.mTvNoUse = mTvNoUse;
    this.mTvUse = mTvUse;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent is not supported, because the addView below calls
    // through parent.
    View root = inflater.inflate(R.layout.module_sdk_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkShareDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id still held in id.
    int id;
    // Example: if only mTvUse is absent, mTvDescription and mTvNoUse are found first. id still
    // holds R.id.mTvUse when the break happens, so that name goes into the message.
    missingId: {
      id = R.id.mTvDescription;
      TextView mTvDescription = rootView.findViewById(id);
      if (mTvDescription == null) {
        break missingId;
      }

      id = R.id.mTvNoUse;
      TextView mTvNoUse = rootView.findViewById(id);
      if (mTvNoUse == null) {
        break missingId;
      }

      id = R.id.mTvUse;
      TextView mTvUse = rootView.findViewById(id);
      if (mTvUse == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ModuleSdkShareDialogBinding((ConstraintLayout) rootView, mTvDescription, mTvNoUse,
          mTvUse, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
