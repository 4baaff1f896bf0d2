/*
 * Gives typed access to the views of the module_mine_activity_approval_waiting layout. inflate
 * builds the layout and passes its root to bind. bind looks up six views by id and takes mParent
 * directly from the root instead of searching for it. The first id it cannot find makes it throw
 * with that id's resource name, so a returned binding has all seven fields set.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Fields are final, so they keep the views found at bind time.
 */
public final class ModuleMineActivityApprovalWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View mBackground;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mIvScreening;

  /**
   * The same object as rootView, since bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout mParent;

  /**
   * The view under this id must be the TitleBar class from com.dalvedor.module.sdk.ui.titlebar or
   * a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final View mViewLine;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ModuleMineActivityApprovalWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mBackground, @NonNull FrameLayout mFrameLayout,
      @NonNull ImageView mIvScreening, @NonNull ConstraintLayout mParent,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvSearch, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mBackground = mBackground;
    this.mFrameLayout = mFrameLayout;
    this.mIvScreening = mIvScreening;
    this.mParent = mParent;
    this.mTitleBar = mTitleBar;
    this.mTvSearch = mTvSearch;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityApprovalWaitingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from the XML until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityApprovalWaitingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. The parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.module_mine_activity_approval_waiting, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout.
   */
  @NonNull
  public static ModuleMineActivityApprovalWaitingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the missing view.
      // mBackground is checked first.
      id = R.id.mBackground;
      View mBackground = rootView.findViewById(id);
      if (mBackground == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mIvScreening;
      ImageView mIvScreening = rootView.findViewById(id);
      if (mIvScreening == null) {
        break missingId;
      }

      // No lookup is done, so mParent can never be reported missing. This cast runs before the
      // mTitleBar lookup. A root that is not a ConstraintLayout throws ClassCastException here,
      // even if later views are also absent.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = rootView.findViewById(id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // Reached only when all six searched views were found.
      return new ModuleMineActivityApprovalWaitingBinding((ConstraintLayout) rootView, mBackground,
          mFrameLayout, mIvScreening, mParent, mTitleBar, mTvSearch, mViewLine);
    }
    // Converts the failed id to its resource name for the message. An unresolvable id throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
