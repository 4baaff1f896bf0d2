/*
 * Wraps an inflated dialog_single_choice_center_list tree whose root is a FrameLayout and exposes
 * its RecyclerView. inflate builds the tree and hands the root to bind. bind finds the
 * RecyclerView by ID and builds the binding only if it exists. When it does not, bind throws a
 * NullPointerException naming the ID. Setting up an adapter or layout manager on the list is left
 * to the caller.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class DialogSingleChoiceCenterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDialogList;

  /**
   * Only bind calls this, after confirming the list view is non-null.
   */
  private DialogSingleChoiceCenterListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDialogList) {
    this.rootView = rootView;
    this.rvDialogList = rvDialogList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleChoiceCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleChoiceCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding attachToParent to the inflater would return the parent instead of this root, so
    // attaching is done with addView below.
    View root = inflater.inflate(R.layout.dialog_single_choice_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleChoiceCenterListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    missingId: {
      // This is the only required child, so a failed lookup always reports rvDialogList.
      id = R.id.rvDialogList;
      RecyclerView rvDialogList = (RecyclerView) rootView.findViewById(id);
      if (rvDialogList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup succeeds.
      return new DialogSingleChoiceCenterListBinding((FrameLayout) rootView, rvDialogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
