/*
 * Keeps typed references to the nine child views of the module_mine_item_approval_manage layout
 * under a ConstraintLayout root: eight TextViews and the plain View mViewLine. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up every id in turn and
 * throws at the first absent one; otherwise it hands all the views to the private constructor.
 * Each field is final, so a binding reflects one inflated tree for its whole life and must be
 * rebuilt for a new tree.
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

public final class ModuleMineItemApprovalManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvApprovalStatus;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvContentTitle;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTypeName;

  @NonNull
  public final TextView mTvTypeTitle;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final TextView tvLevelCount;

  /**
   * Private so that every instance comes from bind, which has already checked that all nine views
   * are non-null.
   */
  private ModuleMineItemApprovalManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvApprovalStatus, @NonNull TextView mTvContent,
      @NonNull TextView mTvContentTitle, @NonNull TextView mTvDate, @NonNull TextView mTvTitle,
      @NonNull TextView mTvTypeName, @NonNull TextView mTvTypeTitle, @NonNull View mViewLine,
      @NonNull TextView tvLevelCount) {
    this.rootView = rootView;
    this.mTvApprovalStatus = mTvApprovalStatus;
    this.mTvContent = mTvContent;
    this.mTvContentTitle = mTvContentTitle;
    this.mTvDate = mTvDate;
    this.mTvTitle = mTvTitle;
    this.mTvTypeName = mTvTypeName;
    this.mTvTypeTitle = mTvTypeTitle;
    this.mViewLine = mViewLine;
    this.tvLevelCount = tvLevelCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemApprovalManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes until it is added to
    // some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemApprovalManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. Inflating with true would return parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.module_mine_item_approval_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemApprovalManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. If mTvDate and tvLevelCount were both absent, id would hold
      // mTvDate when the block is left, and the message would name it.
      id = R.id.mTvApprovalStatus;
      TextView mTvApprovalStatus = (TextView) rootView.findViewById(id);
      if (mTvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = (TextView) rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvContentTitle;
      TextView mTvContentTitle = (TextView) rootView.findViewById(id);
      if (mTvContentTitle == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = (TextView) rootView.findViewById(id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = (TextView) rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTypeName;
      TextView mTvTypeName = (TextView) rootView.findViewById(id);
      if (mTvTypeName == null) {
        break missingId;
      }

      id = R.id.mTvTypeTitle;
      TextView mTvTypeTitle = (TextView) rootView.findViewById(id);
      if (mTvTypeTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      // mViewLine is kept as a plain View, so a view of any class with this id is accepted.
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.tvLevelCount;
      TextView tvLevelCount = (TextView) rootView.findViewById(id);
      if (tvLevelCount == null) {
        break missingId;
      }

      return new ModuleMineItemApprovalManageBinding((ConstraintLayout) rootView, mTvApprovalStatus,
          mTvContent, mTvContentTitle, mTvDate, mTvTitle, mTvTypeName, mTvTypeTitle, mViewLine,
          tvLevelCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
