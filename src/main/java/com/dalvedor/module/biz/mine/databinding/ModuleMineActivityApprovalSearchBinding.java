/*
 * Gives typed access to the thirteen child views of the module_mine_activity_approval_search
 * layout, whose root is a ConstraintLayout. inflate builds the layout with the given parent only
 * for layout params, adds the root itself if asked, and then hands the root to bind. bind finds
 * each view by id in declaration order and stops at the first absent one, throwing with its
 * resource name. Only a complete set of views reaches the private constructor, so every public
 * field is non-null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * Instances are immutable. Each field points at the view that was found when bind ran.
 */
public final class ModuleMineActivityApprovalSearchBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClHistory;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final EditText mEtKeyWord;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvClean;

  @NonNull
  public final ImageView mIvHistoryClean;

  @NonNull
  public final LinearLayout mLlResultEmpty;

  @NonNull
  public final RecyclerView mRvHistory;

  @NonNull
  public final TextView mTvEmptyHint;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvSearchHistoryTitle;

  /**
   * Declared as a plain View, so a view of any class under the mViewLine id satisfies the lookup.
   */
  @NonNull
  public final View mViewLine;

  /**
   * Only bind calls this, after checking every argument.
   */
  private ModuleMineActivityApprovalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClHistory, @NonNull ConstraintLayout mClTitle,
      @NonNull EditText mEtKeyWord, @NonNull FrameLayout mFrameLayout, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvClean, @NonNull ImageView mIvHistoryClean,
      @NonNull LinearLayout mLlResultEmpty, @NonNull RecyclerView mRvHistory,
      @NonNull TextView mTvEmptyHint, @NonNull TextView mTvSearch,
      @NonNull TextView mTvSearchHistoryTitle, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mClHistory = mClHistory;
    this.mClTitle = mClTitle;
    this.mEtKeyWord = mEtKeyWord;
    this.mFrameLayout = mFrameLayout;
    this.mIvBack = mIvBack;
    this.mIvClean = mIvClean;
    this.mIvHistoryClean = mIvHistoryClean;
    this.mLlResultEmpty = mLlResultEmpty;
    this.mRvHistory = mRvHistory;
    this.mTvEmptyHint = mTvEmptyHint;
    this.mTvSearch = mTvSearch;
    this.mTvSearchHistoryTitle = mTvSearchHistoryTitle;
    this.mViewLine = mViewLine;
  }

  /**
   * Returns the root already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityApprovalSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params taken from the XML. The caller must supply
    // them when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityApprovalSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root and not parent. The next
    // step does the attaching.
    View root = inflater.inflate(R.layout.module_mine_activity_approval_search, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a ConstraintLayout, since the constructor
   * call casts it.
   */
  @NonNull
  public static ModuleMineActivityApprovalSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its search, so the report after a break names the failing id.
      // Views are checked from mClHistory down to mViewLine, and only the first missing one is
      // reported.
      id = R.id.mClHistory;
      ConstraintLayout mClHistory = rootView.findViewById(id);
      if (mClHistory == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = rootView.findViewById(id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtKeyWord;
      // The view under this id must be an EditText or a subclass. A plain TextView there throws
      // ClassCastException.
      EditText mEtKeyWord = rootView.findViewById(id);
      if (mEtKeyWord == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = rootView.findViewById(id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvClean;
      ImageView mIvClean = rootView.findViewById(id);
      if (mIvClean == null) {
        break missingId;
      }

      id = R.id.mIvHistoryClean;
      ImageView mIvHistoryClean = rootView.findViewById(id);
      if (mIvHistoryClean == null) {
        break missingId;
      }

      id = R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = rootView.findViewById(id);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      id = R.id.mRvHistory;
      // The view under this id must be the androidx RecyclerView class or a subclass, or the
      // assignment throws ClassCastException.
      RecyclerView mRvHistory = rootView.findViewById(id);
      if (mRvHistory == null) {
        break missingId;
      }

      id = R.id.mTvEmptyHint;
      TextView mTvEmptyHint = rootView.findViewById(id);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = rootView.findViewById(id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvSearchHistoryTitle;
      TextView mTvSearchHistoryTitle = rootView.findViewById(id);
      if (mTvSearchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast here is the final type
      // check.
      return new ModuleMineActivityApprovalSearchBinding((ConstraintLayout) rootView, mClHistory,
          mClTitle, mEtKeyWord, mFrameLayout, mIvBack, mIvClean, mIvHistoryClean, mLlResultEmpty,
          mRvHistory, mTvEmptyHint, mTvSearch, mTvSearchHistoryTitle, mViewLine);
    }
    // Resolves the failed id to its resource name for the message. An unresolvable id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
