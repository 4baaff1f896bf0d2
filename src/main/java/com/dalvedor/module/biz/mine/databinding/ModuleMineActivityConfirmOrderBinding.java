/*
 * Binds the confirm order layout: a ConstraintLayout root with a TitleBar and five TextViews, held
 * as final, non-null fields. inflate builds the view tree and passes it to bind, which checks each
 * child by ID and only then creates the instance, so callers can use the fields without null
 * checks.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvAmount;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvManagement;

  @NonNull
  public final TextView mTvRealAmount;

  @NonNull
  public final TextView mTvY;

  private ModuleMineActivityConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvAmount, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvManagement, @NonNull TextView mTvRealAmount, @NonNull TextView mTvY) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.mTvAmount = mTvAmount;
    this.mTvConfirm = mTvConfirm;
    this.mTvManagement = mTvManagement;
    this.mTvRealAmount = mTvRealAmount;
    this.mTvY = mTvY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so that the layout root, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.module_mine_activity_confirm_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in declaration order. The first null result exits the block with id
    // still set to that view's ID; for example, a missing mTvConfirm leaves id at R.id.mTvConfirm.
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvAmount;
      TextView mTvAmount = rootView.findViewById(id);
      if (mTvAmount == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvManagement;
      TextView mTvManagement = rootView.findViewById(id);
      if (mTvManagement == null) {
        break missingId;
      }

      id = R.id.mTvRealAmount;
      TextView mTvRealAmount = rootView.findViewById(id);
      if (mTvRealAmount == null) {
        break missingId;
      }

      id = R.id.mTvY;
      TextView mTvY = rootView.findViewById(id);
      if (mTvY == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ModuleMineActivityConfirmOrderBinding((ConstraintLayout) rootView, mTitleBar,
          mTvAmount, mTvConfirm, mTvManagement, mTvRealAmount, mTvY);
    }
    // The exception message names the missing view by its resource name rather than its numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
