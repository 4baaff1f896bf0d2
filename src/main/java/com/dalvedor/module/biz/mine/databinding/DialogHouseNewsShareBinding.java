/*
 * Binds the dialog_house_news_share layout and turns its sixteen child views into public final
 * fields: a ConstraintLayout, a Guideline, image views, linear layouts and text views. Both
 * inflate overloads inflate the layout unattached, optionally add the root to the parent, and end
 * in bind. bind looks up the sixteen ids one at a time in field order and aborts at the first one
 * that findViewById cannot find. The exception therefore always names the earliest missing id in
 * that order. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogHouseNewsShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RoundedImageView ivPoster;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ShapeLinearLayout llQRCode;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ShapeLinearLayout llShare;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatFriend;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private DialogHouseNewsShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPoster, @NonNull Guideline guideLine,
      @NonNull RoundedImageView ivHead, @NonNull RoundedImageView ivPoster,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivTitle,
      @NonNull ShapeLinearLayout llQRCode, @NonNull LinearLayout llSave,
      @NonNull ShapeLinearLayout llShare, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatFriend, @NonNull TextView tvCancel,
      @NonNull TextView tvCompany, @NonNull ShapeTextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clPoster = clPoster;
    this.guideLine = guideLine;
    this.ivHead = ivHead;
    this.ivPoster = ivPoster;
    this.ivQRCode = ivQRCode;
    this.ivTitle = ivTitle;
    this.llQRCode = llQRCode;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llWechat = llWechat;
    this.llWechatFriend = llWechatFriend;
    this.tvCancel = tvCancel;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseNewsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off, so the addView branch in the other overload is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params. The manual addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_house_news_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseNewsShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches every descendant of rootView, so any of these fields may sit at any
      // depth in the tree, not only as direct children of the root.
      id = R.id.clPoster;
      ConstraintLayout clPoster = rootView.findViewById(id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      RoundedImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llQRCode;
      ShapeLinearLayout llQRCode = rootView.findViewById(id);
      if (llQRCode == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShare;
      ShapeLinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.llWechatFriend;
      LinearLayout llWechatFriend = rootView.findViewById(id);
      if (llWechatFriend == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The result is assigned to a ShapeTextView variable, so the view under this id must be that
      // class or a subclass; any other view type throws ClassCastException here instead of being
      // reported as missing.
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Worked case: if only llWechatFriend were absent, the first ten lookups succeed, id is set
      // to R.id.llWechatFriend, and the break skips this constructor. The exception message then
      // ends with that id's resource name, in the package:id/name form that getResourceName
      // returns.
      return new DialogHouseNewsShareBinding((ConstraintLayout) rootView, clPoster, guideLine,
          ivHead, ivPoster, ivQRCode, ivTitle, llQRCode, llSave, llShare, llWechat, llWechatFriend,
          tvCancel, tvCompany, tvContent, tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
