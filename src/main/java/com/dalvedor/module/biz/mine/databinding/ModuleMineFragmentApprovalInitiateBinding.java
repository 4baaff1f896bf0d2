/*
 * Binds the approval-initiate layout, a ConstraintLayout root holding one RecyclerView with id
 * mRvApproval, and offers the same entry points as the other bindings. Two inflate overloads
 * create the tree and hand it to bind, and bind can also be used on an existing view.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 审批模块-审批申请的dataviewbinding
 */
public final class ModuleMineFragmentApprovalInitiateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvApproval;

  private ModuleMineFragmentApprovalInitiateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvApproval) {
    this.rootView = rootView;
    this.mRvApproval = mRvApproval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentApprovalInitiateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentApprovalInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by hand below. That step requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_mine_fragment_approval_initiate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentApprovalInitiateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to leave this block without returning is a missing
    // mRvApproval, so the exception always names that id.
    missingId: {
      id = R.id.mRvApproval;
      RecyclerView mRvApproval = rootView.findViewById(id);
      if (mRvApproval == null) {
        break missingId;
      }

      return new ModuleMineFragmentApprovalInitiateBinding((ConstraintLayout) rootView, mRvApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
