/*
 * Wraps the view tree of the certification progress layout, holding its ConstraintLayout root and
 * ten child views as typed, final fields. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the root to bind, or by calling bind on a tree they already
 * hold. bind finds every child by ID before the private constructor runs, so a finished instance
 * never holds a missing view; if any view is absent, the whole call fails. The fields are set once
 * and only reflect the tree the binding was built from.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityCertificationProgressBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvProgressFail;

  @NonNull
  public final ImageView mIvProgressReview;

  @NonNull
  public final ImageView mIvProgressSubmit;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvProgressDescription;

  @NonNull
  public final TextView mTvProgressSubmit;

  @NonNull
  public final TextView mTvProgressTip;

  @NonNull
  public final TextView mTvSubmitDate;

  @NonNull
  public final View mViewLine1;

  @NonNull
  public final View mViewLine2;

  private ModuleMineActivityCertificationProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvProgressFail, @NonNull ImageView mIvProgressReview,
      @NonNull ImageView mIvProgressSubmit, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvProgressDescription, @NonNull TextView mTvProgressSubmit,
      @NonNull TextView mTvProgressTip, @NonNull TextView mTvSubmitDate, @NonNull View mViewLine1,
      @NonNull View mViewLine2) {
    this.rootView = rootView;
    this.mIvProgressFail = mIvProgressFail;
    this.mIvProgressReview = mIvProgressReview;
    this.mIvProgressSubmit = mIvProgressSubmit;
    this.mTitleBar = mTitleBar;
    this.mTvProgressDescription = mTvProgressDescription;
    this.mTvProgressSubmit = mTvProgressSubmit;
    this.mTvProgressTip = mTvProgressTip;
    this.mTvSubmitDate = mTvSubmitDate;
    this.mViewLine1 = mViewLine1;
    this.mViewLine2 = mViewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityCertificationProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached and its XML layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityCertificationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and done separately below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.module_mine_activity_certification_progress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityCertificationProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null and the block
    // is left, id still names the absent view; for example, if mTitleBar is missing, the three
    // image views were found and id equals R.id.mTitleBar.
    missingId: {
      id = R.id.mIvProgressFail;
      ImageView mIvProgressFail = rootView.findViewById(id);
      if (mIvProgressFail == null) {
        break missingId;
      }

      id = R.id.mIvProgressReview;
      ImageView mIvProgressReview = rootView.findViewById(id);
      if (mIvProgressReview == null) {
        break missingId;
      }

      id = R.id.mIvProgressSubmit;
      ImageView mIvProgressSubmit = rootView.findViewById(id);
      if (mIvProgressSubmit == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvProgressDescription;
      TextView mTvProgressDescription = rootView.findViewById(id);
      if (mTvProgressDescription == null) {
        break missingId;
      }

      id = R.id.mTvProgressSubmit;
      TextView mTvProgressSubmit = rootView.findViewById(id);
      if (mTvProgressSubmit == null) {
        break missingId;
      }

      id = R.id.mTvProgressTip;
      TextView mTvProgressTip = rootView.findViewById(id);
      if (mTvProgressTip == null) {
        break missingId;
      }

      id = R.id.mTvSubmitDate;
      TextView mTvSubmitDate = rootView.findViewById(id);
      if (mTvSubmitDate == null) {
        break missingId;
      }

      id = R.id.mViewLine1;
      View mViewLine1 = rootView.findViewById(id);
      if (mViewLine1 == null) {
        break missingId;
      }

      id = R.id.mViewLine2;
      View mViewLine2 = rootView.findViewById(id);
      if (mViewLine2 == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, even after all ten lookups succeed.
      return new ModuleMineActivityCertificationProgressBinding((ConstraintLayout) rootView,
          mIvProgressFail, mIvProgressReview, mIvProgressSubmit, mTitleBar, mTvProgressDescription,
          mTvProgressSubmit, mTvProgressTip, mTvSubmitDate, mViewLine1, mViewLine2);
    }
    // Reached only by breaking out of the block; the resource name of the first missing ID goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
