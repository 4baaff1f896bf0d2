/*
 * Binds module_message_announcement_template_1, a ConstraintLayout root holding one ImageView,
 * mIvBg, and five TextViews. bind is the single place instances come from: it resolves the six ids
 * in the order mIvBg, mTvAmount, mTvAmountTitle, mTvContent, mTvDepartment, mTvName. It builds the
 * object only when all six are found and otherwise throws NullPointerException naming the first
 * absent id. Both inflate overloads just create the tree and pass it to bind.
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

public final class ModuleMessageAnnouncementTemplate1Binding implements ViewBinding {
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

  @NonNull
  public final TextView mTvName;

  /**
   * Private; every argument has already passed a null check in bind, so the public fields are
   * never null once an instance exists.
   */
  private ModuleMessageAnnouncementTemplate1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvBg, @NonNull TextView mTvAmount, @NonNull TextView mTvAmountTitle,
      @NonNull TextView mTvContent, @NonNull TextView mTvDepartment, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mTvAmount = mTvAmount;
    this.mTvAmountTitle = mTvAmountTitle;
    this.mTvContent = mTvContent;
    this.mTvDepartment = mTvDepartment;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false plus a later addView gives the root layout params from parent while bind
    // still receives the root itself.
    View root = inflater.inflate(R.layout.module_message_announcement_template_1, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageAnnouncementTemplate1Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    // Example: if the layout has mIvBg and mTvAmount but no mTvAmountTitle, the third check breaks
    // out with id set to R.id.mTvAmountTitle and the last three ids are not looked up.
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

      id = R.id.mTvName;
      TextView mTvName = (TextView) rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      // A ClassCastException here or in any cast above means a view with the right id has a
      // different class than its field.
      return new ModuleMessageAnnouncementTemplate1Binding((ConstraintLayout) rootView, mIvBg,
          mTvAmount, mTvAmountTitle, mTvContent, mTvDepartment, mTvName);
    }
    // getResourceName gives the readable package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
