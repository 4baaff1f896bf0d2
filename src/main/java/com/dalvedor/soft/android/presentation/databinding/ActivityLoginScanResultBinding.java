/*
 * Binds the views of the scan login result layout to typed fields under a LinearLayout root: a
 * login button, a head image, a title bar and two text views. Both inflate methods build the tree
 * from the layout resource and hand it to bind. bind finds the five children in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * 扫码登录结果页面布局绑定。
 */
public final class ActivityLoginScanResultBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 登录按钮。
   */
  @NonNull
  public final Button btnLogin;

  /**
   * 用户头像。
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * 标题栏。
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * 名称。
   */
  @NonNull
  public final TextView tvName;

  /**
   * 提示文案。
   */
  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, with five children it has already found.
   */
  private ActivityLoginScanResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView ivHead, @NonNull TitleBar titleBar, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 使用默认方式创建绑定对象。
   *
   * @param inflater 布局填充器
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityLoginScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建绑定对象，并根据 attachToParent 决定是否直接挂到父容器。
   *
   * @param inflater 布局填充器
   * @param parent 父容器
   * @param attachToParent 是否直接挂到父容器
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityLoginScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters; attachToRoot is false, so adding
    // happens only through the branch below.
    View root = inflater.inflate(R.layout.activity_login_scan_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将布局树中的控件绑定为 Activity 可直接使用的字段。
   *
   * @param rootView 布局根节点
   * @return 该布局对应的绑定对象
   */
  @NonNull
  public static ActivityLoginScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw, with id left at the lookup that failed.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new ActivityLoginScanResultBinding((LinearLayout) rootView, btnLogin, ivHead, titleBar,
          tvName, tvTips);
    }
    // If btn_login and iv_head are found but title_bar is not, id still holds the title_bar id,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
