/*
 * Binds the item_alliance_topic layout, exposing twelve text, image and container views under a
 * ConstraintLayout root as non-null fields. Callers either inflate the layout through an inflate
 * overload or pass an existing view to bind, and both routes end in the same ID lookups. bind
 * checks each view in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. As a result, no binding is ever built with gaps.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * item_alliance_topic对应的布局
 */
public final class ItemAllianceTopicBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * 呼叫电话
   */
  @NonNull
  public final TextView callPhone;
  /**
   * 佣金
   */
  @NonNull
  public final TextView commission;
  /**
   * 意向容器
   */
  @NonNull
  public final LinearLayout intentionContainer;
  /**
   * 头像
   */
  @NonNull
  public final ImageView ivAvatar;
  /**
   * 表格布局
   */
  @NonNull
  public final LinearLayout tableLayout;
  /**
   * 主题容器
   */
  @NonNull
  public final LinearLayout topicContainer;
  /**
   * 主题日期
   */
  @NonNull
  public final TextView topicDate;
  /**
   * 主题描述
   */
  @NonNull
  public final TextView topicDescription;
  /**
   * 主题意向
   */
  @NonNull
  public final TextView topicIntent;
  /**
   * 主题价格
   */
  @NonNull
  public final TextView topicPrice;
  /**
   * 主题用户
   */
  @NonNull
  public final TextView topicUser;
  /**
   * 主题标签
   */
  @NonNull
  public final TextView tvTopicTag;

  private ItemAllianceTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callPhone,
      @NonNull TextView commission, @NonNull LinearLayout intentionContainer,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout tableLayout,
      @NonNull LinearLayout topicContainer, @NonNull TextView topicDate,
      @NonNull TextView topicDescription, @NonNull TextView topicIntent,
      @NonNull TextView topicPrice, @NonNull TextView topicUser, @NonNull TextView tvTopicTag) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.commission = commission;
    this.intentionContainer = intentionContainer;
    this.ivAvatar = ivAvatar;
    this.tableLayout = tableLayout;
    this.topicContainer = topicContainer;
    this.topicDate = topicDate;
    this.topicDescription = topicDescription;
    this.topicIntent = topicIntent;
    this.topicPrice = topicPrice;
    this.topicUser = topicUser;
    this.tvTopicTag = tvTopicTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllianceTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToParent false; the caller must add the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllianceTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Because attachToRoot is false, the call
    // returns the item root, and the view is attached in the next step only when requested.
    View root = inflater.inflate(R.layout.item_alliance_topic, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllianceTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID, looks it up and breaks on null. For example, with topic_price
    // missing, the first nine lookups succeed and the tenth breaks with id equal to
    // R.id.topic_price.
    missingId: {
      id = R.id.call_phone;
      TextView callPhone = (TextView) rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.commission;
      TextView commission = (TextView) rootView.findViewById(id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.intention_container;
      LinearLayout intentionContainer = (LinearLayout) rootView.findViewById(id);
      if (intentionContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.table_layout;
      LinearLayout tableLayout = (LinearLayout) rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.topic_container;
      LinearLayout topicContainer = (LinearLayout) rootView.findViewById(id);
      if (topicContainer == null) {
        break missingId;
      }

      id = R.id.topic_date;
      TextView topicDate = (TextView) rootView.findViewById(id);
      if (topicDate == null) {
        break missingId;
      }

      id = R.id.topic_description;
      TextView topicDescription = (TextView) rootView.findViewById(id);
      if (topicDescription == null) {
        break missingId;
      }

      id = R.id.topic_intent;
      TextView topicIntent = (TextView) rootView.findViewById(id);
      if (topicIntent == null) {
        break missingId;
      }

      id = R.id.topic_price;
      TextView topicPrice = (TextView) rootView.findViewById(id);
      if (topicPrice == null) {
        break missingId;
      }

      id = R.id.topic_user;
      TextView topicUser = (TextView) rootView.findViewById(id);
      if (topicUser == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      TextView tvTopicTag = (TextView) rootView.findViewById(id);
      if (tvTopicTag == null) {
        break missingId;
      }

      return new ItemAllianceTopicBinding((ConstraintLayout) rootView, callPhone, commission,
          intentionContainer, ivAvatar, tableLayout, topicContainer, topicDate, topicDescription,
          topicIntent, topicPrice, topicUser, tvTopicTag);
    }
    // Reached only through a break; id is turned into its resource name so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
