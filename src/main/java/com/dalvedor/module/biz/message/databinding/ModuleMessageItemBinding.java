/*
 * Gives typed access to the module_message_item layout, a LinearLayout row with a content area,
 * avatar, category icon, name, content text, time and a drag indicator. The inflate overloads
 * build the tree and pass it to bind. bind looks up each child by id in a fixed order. It reuses
 * the root itself as the container field and wraps everything in one immutable holder.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.DragIndicatorView;

public final class ModuleMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DragIndicatorView dragView;

  @NonNull
  public final ImageView friendCategory;

  @NonNull
  public final TextView friendContent;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout messageItemContainer;

  @NonNull
  public final TextView newsTime;

  /**
   * Private; bind calls it only after all seven looked-up views are non-null.
   */
  private ModuleMessageItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content,
      @NonNull DragIndicatorView dragView, @NonNull ImageView friendCategory,
      @NonNull TextView friendContent, @NonNull TextView friendName, @NonNull ImageView headImage,
      @NonNull LinearLayout messageItemContainer, @NonNull TextView newsTime) {
    this.rootView = rootView;
    this.content = content;
    this.dragView = dragView;
    this.friendCategory = friendCategory;
    this.friendContent = friendContent;
    this.friendName = friendName;
    this.headImage = headImage;
    this.messageItemContainer = messageItemContainer;
    this.newsTime = newsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the row is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attaching is done by hand. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run content, drag_view, friend_category, friend_content, friend_name, head_image,
    // news_time, and the first null breaks out with id naming it. A view found under an id but of
    // another class makes its typed assignment throw a ClassCastException.
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drag_view;
      DragIndicatorView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.friend_category;
      ImageView friendCategory = rootView.findViewById(id);
      if (friendCategory == null) {
        break missingId;
      }

      id = R.id.friend_content;
      TextView friendContent = rootView.findViewById(id);
      if (friendContent == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      // The container is the root, not a lookup. It leaves id unchanged, so a missing news_time
      // after this still reports R.id.news_time.
      LinearLayout messageItemContainer = (LinearLayout) rootView;

      id = R.id.news_time;
      TextView newsTime = rootView.findViewById(id);
      if (newsTime == null) {
        break missingId;
      }

      // rootView and messageItemContainer are the same LinearLayout, so getRoot() and the field
      // refer to one view.
      return new ModuleMessageItemBinding((LinearLayout) rootView, content, dragView, friendCategory,
          friendContent, friendName, headImage, messageItemContainer, newsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
