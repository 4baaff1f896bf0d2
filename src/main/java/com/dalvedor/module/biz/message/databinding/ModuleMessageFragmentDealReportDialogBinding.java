/*
 * Holds the six views of module_message_fragment_deal_report_dialog under a ConstraintLayout root:
 * two ConstraintLayout containers, a FrameLayout, an ImageView and two TextViews. Each inflate
 * overload delegates to bind. bind fetches the six in a fixed order and throws at the first
 * missing one with its resource name. Otherwise it casts the root and builds the binding.
 */
package com.dalvedor.module.biz.message.databinding;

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

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageFragmentDealReportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same type as the root; bind finds it by id, and findViewById also checks the root itself
   * before its descendants.
   */
  @NonNull
  public final ConstraintLayout mClMore;

  @NonNull
  public final ConstraintLayout mClShare;

  /**
   * Exposed as a plain container; bind only looks it up and adds no children to it.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final TextView mTvMore;

  @NonNull
  public final TextView mTvShare;

  private ModuleMessageFragmentDealReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMore, @NonNull ConstraintLayout mClShare,
      @NonNull FrameLayout mFrameLayout, @NonNull ImageView mIvClose, @NonNull TextView mTvMore,
      @NonNull TextView mTvShare) {
    this.rootView = rootView;
    this.mClMore = mClMore;
    this.mClShare = mClShare;
    this.mFrameLayout = mFrameLayout;
    this.mIvClose = mIvClose;
    this.mTvMore = mTvMore;
    this.mTvShare = mTvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageFragmentDealReportDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the dialog content detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageFragmentDealReportDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the ConstraintLayout root is returned and can be cast in bind;
    // attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.module_message_fragment_deal_report_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageFragmentDealReportDialogBinding bind(@NonNull View rootView) {
    // Outside the labeled block so the id of the view that failed is still known after the break.
    int id;
    missingId: {
      id = R.id.mClMore;
      ConstraintLayout mClMore = rootView.findViewById(id);
      if (mClMore == null) {
        break missingId;
      }

      id = R.id.mClShare;
      ConstraintLayout mClShare = rootView.findViewById(id);
      if (mClShare == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mTvMore;
      TextView mTvMore = rootView.findViewById(id);
      if (mTvMore == null) {
        break missingId;
      }

      id = R.id.mTvShare;
      TextView mTvShare = rootView.findViewById(id);
      if (mTvShare == null) {
        break missingId;
      }

      // ClassCastException is thrown if the bound root is not a ConstraintLayout.
      return new ModuleMessageFragmentDealReportDialogBinding((ConstraintLayout) rootView, mClMore,
          mClShare, mFrameLayout, mIvClose, mTvMore, mTvShare);
    }
    // The lookups stop at the first null, so only one missing id is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
