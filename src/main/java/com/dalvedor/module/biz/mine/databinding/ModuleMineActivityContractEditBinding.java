/*
 * Binds the contract edit layout, whose LinearLayout root holds a TitleBar, a CoordinatorLayout
 * and a FrameLayout. inflate inflates the layout and forwards the root to bind. bind finds all
 * three children by ID before constructing the instance, so every field is non-null once built.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityContractEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TitleBar mTitleBar;

  private ModuleMineActivityContractEditBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull FrameLayout mFrameLayout,
      @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mFrameLayout = mFrameLayout;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityContractEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityContractEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that the layout root is returned and bound; any attaching happens
    // in the step below.
    View root = inflater.inflate(R.layout.module_mine_activity_contract_edit, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityContractEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the three lookups, so a null result leaves the block with id naming
    // the missing view.
    missingId: {
      id = R.id.mCoordinatorLayout;
      CoordinatorLayout mCoordinatorLayout = rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ModuleMineActivityContractEditBinding((LinearLayout) rootView, mCoordinatorLayout,
          mFrameLayout, mTitleBar);
    }
    // The missing ID's resource name is added to the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
