/*
 * Keeps typed references to the views of the module_house_fragment_video_publish layout, whose
 * root is a ConstraintLayout. Both inflate methods funnel into bind, which finds each child by id,
 * stops at the first missing one and throws, or else hands all eleven views to the private
 * constructor. The fields are final and set once, so a holder always reflects the view tree it was
 * bound to.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.promotion.widget.PublishProgressBar;

public final class ModuleHouseFragmentVideoPublishBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind; a layout with a different root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ImageView mIvDouyin;

  @NonNull
  public final ImageView mIvKwai;

  @NonNull
  public final ImageView mIvWX;

  /**
   * Typed as the module's own PublishProgressBar, so the view with this id must be that class or a
   * subclass; otherwise the assignment from findViewById throws a ClassCastException.
   */
  @NonNull
  public final PublishProgressBar mPbDouyin;

  @NonNull
  public final PublishProgressBar mPbKwai;

  @NonNull
  public final PublishProgressBar mPbWX;

  @NonNull
  public final TextView mTvPublishDouyin;

  @NonNull
  public final TextView mTvPublishKwai;

  @NonNull
  public final TextView mTvPublishWX;

  @NonNull
  public final TextView mTvTitle;

  private ModuleHouseFragmentVideoPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvClose, @NonNull ImageView mIvDouyin, @NonNull ImageView mIvKwai,
      @NonNull ImageView mIvWX, @NonNull PublishProgressBar mPbDouyin,
      @NonNull PublishProgressBar mPbKwai, @NonNull PublishProgressBar mPbWX,
      @NonNull TextView mTvPublishDouyin, @NonNull TextView mTvPublishKwai,
      @NonNull TextView mTvPublishWX, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.mIvDouyin = mIvDouyin;
    this.mIvKwai = mIvKwai;
    this.mIvWX = mIvWX;
    this.mPbDouyin = mPbDouyin;
    this.mPbKwai = mPbKwai;
    this.mPbWX = mPbWX;
    this.mTvPublishDouyin = mTvPublishDouyin;
    this.mTvPublishKwai = mTvPublishKwai;
    this.mTvPublishWX = mTvPublishWX;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseFragmentVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseFragmentVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; attaching happens
    // afterwards by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_house_fragment_video_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first null one decides which id the exception
   * reports.
   */
  @NonNull
  public static ModuleHouseFragmentVideoPublishBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Leaving this block means a break was taken; a successful pass returns from inside it.
    missingId: {
      id = R.id.mIvClose;
      ImageView mIvClose = rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mIvDouyin;
      ImageView mIvDouyin = rootView.findViewById(id);
      if (mIvDouyin == null) {
        break missingId;
      }

      id = R.id.mIvKwai;
      ImageView mIvKwai = rootView.findViewById(id);
      if (mIvKwai == null) {
        break missingId;
      }

      id = R.id.mIvWX;
      ImageView mIvWX = rootView.findViewById(id);
      if (mIvWX == null) {
        break missingId;
      }

      // The three progress bar lookups rely on the generic findViewById inferring
      // PublishProgressBar, so a mismatched class surfaces here rather than at the null check.
      id = R.id.mPbDouyin;
      PublishProgressBar mPbDouyin = rootView.findViewById(id);
      if (mPbDouyin == null) {
        break missingId;
      }

      id = R.id.mPbKwai;
      PublishProgressBar mPbKwai = rootView.findViewById(id);
      if (mPbKwai == null) {
        break missingId;
      }

      id = R.id.mPbWX;
      PublishProgressBar mPbWX = rootView.findViewById(id);
      if (mPbWX == null) {
        break missingId;
      }

      id = R.id.mTvPublishDouyin;
      TextView mTvPublishDouyin = rootView.findViewById(id);
      if (mTvPublishDouyin == null) {
        break missingId;
      }

      id = R.id.mTvPublishKwai;
      TextView mTvPublishKwai = rootView.findViewById(id);
      if (mTvPublishKwai == null) {
        break missingId;
      }

      id = R.id.mTvPublishWX;
      TextView mTvPublishWX = rootView.findViewById(id);
      if (mTvPublishWX == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views were found.
      return new ModuleHouseFragmentVideoPublishBinding((ConstraintLayout) rootView, mIvClose,
          mIvDouyin, mIvKwai, mIvWX, mPbDouyin, mPbKwai, mPbWX, mTvPublishDouyin, mTvPublishKwai,
          mTvPublishWX, mTvTitle);
    }
    // Resolves the failing id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
