/*
 * Binds the item_chat_customer layout: a head image, a message icon and a name text under a
 * ConstraintLayout root. The inflate overloads create the view and defer to bind. bind resolves
 * the three children by ID and throws with the resource name of the first one it cannot find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * ViewBinding 类
 * item_chat_customer 布局
 */
public final class ItemChatCustomerBinding implements ViewBinding {
  /**
   * ConstraintLayout 类型   根布局
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * ImageView 类型
   * 显示头像
   */
  @NonNull
  public final ImageView ivHead;
  /**
   * ImageView 类型
   * 消息图标
   */
  @NonNull
  public final ImageView ivMessage;
  /**
   * TextView 类型
   * 显示名称
   */
  @NonNull
  public final TextView tvName;

  private ItemChatCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the item root. When attachToParent
    // is true it is added to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the failure path below can report exactly
    // which view was absent.
    missingId: {
      // iv_head comes from the R class of the com.dalvedor.soft.android.Presentation package
      id = com.dalvedor.soft.android.Presentation.R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemChatCustomerBinding((ConstraintLayout) rootView, ivHead, ivMessage, tvName);
    }
    // getResourceName builds a package:type/entry string for the message and throws its own
    // exception if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
