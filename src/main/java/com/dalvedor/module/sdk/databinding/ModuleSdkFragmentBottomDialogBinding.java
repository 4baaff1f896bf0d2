/*
 * Gives typed access to the RecyclerView and cancel TextView inside the
 * module_sdk_fragment_bottom_dialog layout. Both inflate overloads end in bind. bind resolves both
 * ids and either returns a binding whose fields are non-null or throws a NullPointerException
 * carrying the resource name of the missing id.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkFragmentBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvBottom;

  @NonNull
  public final TextView mTvDialogCancel;

  private ModuleSdkFragmentBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvBottom, @NonNull TextView mTvDialogCancel) {
    this.rootView = rootView;
    this.mRvBottom = mRvBottom;
    this.mTvDialogCancel = mTvDialogCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkFragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sdk_fragment_bottom_dialog, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater matters because inflating with attachment
      // on returns the parent, and bind must receive the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left only by a break on the first missing view, since the success path returns
    // from inside it.
    missingId: {
      id = R.id.mRvBottom;
      RecyclerView mRvBottom = rootView.findViewById(id);
      if (mRvBottom == null) {
        break missingId;
      }

      id = R.id.mTvDialogCancel;
      TextView mTvDialogCancel = rootView.findViewById(id);
      if (mTvDialogCancel == null) {
        break missingId;
      }

      // The ConstraintLayout cast needs a root of that class; rootView and getRoot() then refer to
      // the view that was passed in.
      return new ModuleSdkFragmentBottomDialogBinding((ConstraintLayout) rootView, mRvBottom,
          mTvDialogCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
