/*
 * Binds module_message_announcement_template_4, a ConstraintLayout root with one ImageView, mIvBg,
 * and four TextViews. bind resolves the five ids in the order mIvBg, mTvAmount, mTvAmountTitle,
 * mTvContent, mTvDepartment. It builds an instance only when all five are present, and otherwise
 * throws NullPointerException naming the first id it could not find. Both inflate overloads only
 * create the view tree and pass it to bind.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageAnnouncementTemplate4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final TextView mTvAmount;

  @NonNull
  public final TextView mTvAmountTitle;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvDepartment;

  /**
   * Private; bind calls it only after all five views passed their null checks, so no public field
   * is null.
   */
  private ModuleMessageAnnouncementTemplate4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvBg, @NonNull TextView mTvAmount, @NonNull TextView mTvAmountTitle,
      @NonNull TextView mTvContent, @NonNull TextView mTvDepartment) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mTvAmount = mTvAmount;
    this.mTvAmountTitle = mTvAmountTitle;
    this.mTvContent = mTvContent;
    this.mTvDepartment = mTvDepartment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root; parent, if given, only shapes its
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.module_message_announcement_template_4, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate4Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    // Example: if mIvBg is missing, the very first check breaks out with id equal to R.id.mIvBg
    // and none of the four TextViews are looked up.
    missingId: {
      id = R.id.mIvBg;
      ImageView mIvBg = (ImageView) rootView.findViewById(id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mTvAmount;
      TextView mTvAmount = (TextView) rootView.findViewById(id);
      if (mTvAmount == null) {
        break missingId;
      }

      id = R.id.mTvAmountTitle;
      TextView mTvAmountTitle = (TextView) rootView.findViewById(id);
      if (mTvAmountTitle == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = (TextView) rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvDepartment;
      TextView mTvDepartment = (TextView) rootView.findViewById(id);
      if (mTvDepartment == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ModuleMessageAnnouncementTemplate4Binding((ConstraintLayout) rootView, mIvBg,
          mTvAmount, mTvAmountTitle, mTvContent, mTvDepartment);
    }
    // The readable resource name of id is put into the message in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
