/*
 * Binds the activity_qrcode layout: a LinearLayout root with fifteen child views held as final
 * fields. They form three sets sharing the MiniProgram, Wechat and WeiZhan suffixes, each set
 * holding two ImageViews, a ConstraintLayout and a plain View. The sets sit beside a LinearLayout
 * container, a RecyclerView and a TitleBar. Both inflate overloads lead to bind, and bind returns
 * an instance only when every view is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityQrcodeBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbMiniProgram;

  @NonNull
  public final ImageView cbWechat;

  @NonNull
  public final ImageView cbWeiZhan;

  @NonNull
  public final ConstraintLayout clMiniProgram;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ConstraintLayout clWeiZhan;

  @NonNull
  public final ImageView ivMiniProgram;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeiZhan;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as plain View, so bind makes no cast for it and accepts a view of any type under that
   * id; the same holds for viewWechat and viewWeiZhan.
   */
  @NonNull
  public final View viewMiniProgram;

  @NonNull
  public final View viewWechat;

  @NonNull
  public final View viewWeiZhan;

  /**
   * Private, so every instance comes from bind with all fifteen views already null-checked.
   */
  private ActivityQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbMiniProgram,
      @NonNull ImageView cbWechat, @NonNull ImageView cbWeiZhan,
      @NonNull ConstraintLayout clMiniProgram, @NonNull ConstraintLayout clWechat,
      @NonNull ConstraintLayout clWeiZhan, @NonNull ImageView ivMiniProgram,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWeiZhan,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvList, @NonNull TitleBar titleBar,
      @NonNull View viewMiniProgram, @NonNull View viewWechat, @NonNull View viewWeiZhan) {
    this.rootView = rootView;
    this.cbMiniProgram = cbMiniProgram;
    this.cbWechat = cbWechat;
    this.cbWeiZhan = cbWeiZhan;
    this.clMiniProgram = clMiniProgram;
    this.clWechat = clWechat;
    this.clWeiZhan = clWeiZhan;
    this.ivMiniProgram = ivMiniProgram;
    this.ivWechat = ivWechat;
    this.ivWeiZhan = ivWeiZhan;
    this.llContainer = llContainer;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.viewMiniProgram = viewMiniProgram;
    this.viewWechat = viewWechat;
    this.viewWeiZhan = viewWeiZhan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done separately and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, cbMiniProgram first and viewWeiZhan last, and the first null
    // breaks out with id set to that view, so later views are not checked.
    missingId: {
      id = R.id.cbMiniProgram;
      // A view with this id that is not an ImageView makes the cast throw ClassCastException,
      // bypassing the missing-view message.
      ImageView cbMiniProgram = (ImageView) rootView.findViewById(id);
      if (cbMiniProgram == null) {
        break missingId;
      }

      id = R.id.cbWechat;
      ImageView cbWechat = (ImageView) rootView.findViewById(id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cbWeiZhan;
      ImageView cbWeiZhan = (ImageView) rootView.findViewById(id);
      if (cbWeiZhan == null) {
        break missingId;
      }

      id = R.id.clMiniProgram;
      ConstraintLayout clMiniProgram = (ConstraintLayout) rootView.findViewById(id);
      if (clMiniProgram == null) {
        break missingId;
      }

      id = R.id.clWechat;
      ConstraintLayout clWechat = (ConstraintLayout) rootView.findViewById(id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.clWeiZhan;
      ConstraintLayout clWeiZhan = (ConstraintLayout) rootView.findViewById(id);
      if (clWeiZhan == null) {
        break missingId;
      }

      id = R.id.ivMiniProgram;
      ImageView ivMiniProgram = (ImageView) rootView.findViewById(id);
      if (ivMiniProgram == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = (ImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ivWeiZhan;
      ImageView ivWeiZhan = (ImageView) rootView.findViewById(id);
      if (ivWeiZhan == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewMiniProgram;
      // No cast here, so only absence can fail this lookup.
      View viewMiniProgram = rootView.findViewById(id);
      if (viewMiniProgram == null) {
        break missingId;
      }

      id = R.id.viewWechat;
      View viewWechat = rootView.findViewById(id);
      if (viewWechat == null) {
        break missingId;
      }

      id = R.id.viewWeiZhan;
      View viewWeiZhan = rootView.findViewById(id);
      if (viewWeiZhan == null) {
        break missingId;
      }

      // The root is cast unchecked; a non-LinearLayout root throws ClassCastException after all
      // fifteen lookups have succeeded.
      return new ActivityQrcodeBinding((LinearLayout) rootView, cbMiniProgram, cbWechat, cbWeiZhan,
          clMiniProgram, clWechat, clWeiZhan, ivMiniProgram, ivWechat, ivWeiZhan, llContainer,
          rvList, titleBar, viewMiniProgram, viewWechat, viewWeiZhan);
    }
    // getResourceName gives the package:type/name form of the failing id, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
