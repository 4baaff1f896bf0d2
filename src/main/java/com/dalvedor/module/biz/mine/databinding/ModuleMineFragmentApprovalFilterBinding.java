/*
 * Wraps the filter screen's layout, whose root is a ScrollView, in an object that holds typed
 * references to its eight id-bearing child views. Both inflate overloads build the view tree and
 * end in bind, and bind can also be called directly on a tree that already exists. bind resolves
 * every child before it calls the private constructor, so a returned instance never has a null
 * field. A missing id aborts the call with an exception that names it.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * 审批模块-审批筛选的dataviewbinding
 */
public final class ModuleMineFragmentApprovalFilterBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as ScrollView rather than as
   * a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeTextView mBtConfirm;

  @NonNull
  public final ShapeTextView mBtReset;

  @NonNull
  public final RecyclerView mRvApprovalType;

  @NonNull
  public final TextView mTvApprovalType;

  @NonNull
  public final TextView mTvEndDate;

  @NonNull
  public final TextView mTvScreeningTitle;

  @NonNull
  public final TextView mTvScreeningTo;

  @NonNull
  public final TextView mTvStartDate;

  private ModuleMineFragmentApprovalFilterBinding(@NonNull ScrollView rootView,
      @NonNull ShapeTextView mBtConfirm, @NonNull ShapeTextView mBtReset,
      @NonNull RecyclerView mRvApprovalType, @NonNull TextView mTvApprovalType,
      @NonNull TextView mTvEndDate, @NonNull TextView mTvScreeningTitle,
      @NonNull TextView mTvScreeningTo, @NonNull TextView mTvStartDate) {
    this.rootView = rootView;
    this.mBtConfirm = mBtConfirm;
    this.mBtReset = mBtReset;
    this.mRvApprovalType = mRvApprovalType;
    this.mTvApprovalType = mTvApprovalType;
    this.mTvEndDate = mTvEndDate;
    this.mTvScreeningTitle = mTvScreeningTitle;
    this.mTvScreeningTo = mTvScreeningTo;
    this.mTvStartDate = mTvStartDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentApprovalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentApprovalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, and attaching is done by the addView below.
    // The parent is still passed so the root's layout params are built for that container. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_mine_fragment_approval_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentApprovalFilterBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up before calling findViewById, so after a break
    // this variable still holds the id that failed.
    int id;
    // Acts as a single failure exit: the first null lookup breaks out to the throw and skips the
    // constructor. For example, if mBtConfirm is found but mBtReset is not, id is left as
    // R.id.mBtReset and the later six views are never searched.
    missingId: {
      id = R.id.mBtConfirm;
      ShapeTextView mBtConfirm = rootView.findViewById(id);
      if (mBtConfirm == null) {
        break missingId;
      }

      id = R.id.mBtReset;
      ShapeTextView mBtReset = rootView.findViewById(id);
      if (mBtReset == null) {
        break missingId;
      }

      id = R.id.mRvApprovalType;
      RecyclerView mRvApprovalType = rootView.findViewById(id);
      if (mRvApprovalType == null) {
        break missingId;
      }

      id = R.id.mTvApprovalType;
      TextView mTvApprovalType = rootView.findViewById(id);
      if (mTvApprovalType == null) {
        break missingId;
      }

      id = R.id.mTvEndDate;
      TextView mTvEndDate = rootView.findViewById(id);
      if (mTvEndDate == null) {
        break missingId;
      }

      id = R.id.mTvScreeningTitle;
      TextView mTvScreeningTitle = rootView.findViewById(id);
      if (mTvScreeningTitle == null) {
        break missingId;
      }

      id = R.id.mTvScreeningTo;
      TextView mTvScreeningTo = rootView.findViewById(id);
      if (mTvScreeningTo == null) {
        break missingId;
      }

      id = R.id.mTvStartDate;
      TextView mTvStartDate = rootView.findViewById(id);
      if (mTvStartDate == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-id error.
      return new ModuleMineFragmentApprovalFilterBinding((ScrollView) rootView, mBtConfirm, mBtReset,
          mRvApprovalType, mTvApprovalType, mTvEndDate, mTvScreeningTitle, mTvScreeningTo,
          mTvStartDate);
    }
    // Turns the numeric id into its full package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
