/*
 * Binds the dialog_choose_vr_space layout, a ConstraintLayout root around a single RecyclerView,
 * to one typed field. inflate builds the tree and calls bind, which finds rv_grid_space or throws
 * a NullPointerException naming that id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogChooseVrSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGridSpace;

  /**
   * Private so every instance passed through bind's lookup first.
   */
  private DialogChooseVrSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGridSpace) {
    this.rootView = rootView;
    this.rvGridSpace = rvGridSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseVrSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for LayoutParams only and attaches manually when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogChooseVrSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_vr_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseVrSpaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.rv_grid_space;
      RecyclerView rvGridSpace = rootView.findViewById(R.id.rv_grid_space);
      if (rvGridSpace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws a
      // ClassCastException even when the RecyclerView was found.
      return new DialogChooseVrSpaceBinding((ConstraintLayout) rootView, rvGridSpace);
    }
    // With only one lookup, id can only be rv_grid_space here, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
