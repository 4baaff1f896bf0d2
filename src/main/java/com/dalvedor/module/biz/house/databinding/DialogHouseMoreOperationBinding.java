/*
 * Binds the views of the dialog_house_more_operation layout, whose root is a ConstraintLayout
 * holding two RecyclerViews and a close text view. inflate builds the tree and passes it to bind.
 * bind either constructs the binding with all three views or throws, naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class DialogHouseMoreOperationBinding implements ViewBinding {
  /**
   * ConstraintLayout root, returned by getRoot; bind's cast fails with ClassCastException if the
   * layout's root is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvOperation;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so bind is the only way to build an instance and no field is null.
   */
  private DialogHouseMoreOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvOperation, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvOperation = rvOperation;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation; attaching is a later addView and needs
   * a non-null parent.
   */
  @NonNull
  public static DialogHouseMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_house_more_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rvList, rvOperation, then tvClose. For example, a tree holding rvList but not
   * rvOperation breaks with id set to R.id.rvOperation, so tvClose is never looked up.
   */
  @NonNull
  public static DialogHouseMoreOperationBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvOperation;
      RecyclerView rvOperation = (RecyclerView) rootView.findViewById(id);
      if (rvOperation == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogHouseMoreOperationBinding((ConstraintLayout) rootView, rvList, rvOperation,
          tvClose);
    }
    // Runs only after a break, and turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
