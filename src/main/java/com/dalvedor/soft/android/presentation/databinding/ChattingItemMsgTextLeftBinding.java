/*
 * Wraps an inflated chatting_item_msg_text_left view tree and keeps typed references to its
 * content frame, four image views, a PlayRecordButton, a ChatActionToolBar and two text views. The
 * inflate methods inflate the layout, attach it only if asked, and pass the root to bind; bind can
 * also be called directly on an existing tree. bind finds each child by id in a fixed order and
 * throws at the first one that is absent, so every field of a returned binding is non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.Record.PlayRecordButton;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.ChatActionToolBar;

public final class ChattingItemMsgTextLeftBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, reached only through getRoot; it is cast, not
   * looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChatContent;

  @NonNull
  public final ImageView ivChatImage;

  @NonNull
  public final ImageView ivChatLongPress;

  @NonNull
  public final ImageView ivChatSendingAnim;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final PlayRecordButton playRecord;

  @NonNull
  public final ChatActionToolBar toolbar;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvSendtime;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after all nine
   * lookups succeed.
   */
  private ChattingItemMsgTextLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChatContent, @NonNull ImageView ivChatImage,
      @NonNull ImageView ivChatLongPress, @NonNull ImageView ivChatSendingAnim,
      @NonNull ImageView ivUserhead, @NonNull PlayRecordButton playRecord,
      @NonNull ChatActionToolBar toolbar, @NonNull TextView tvChatcontent,
      @NonNull TextView tvSendtime) {
    this.rootView = rootView;
    this.flChatContent = flChatContent;
    this.ivChatImage = ivChatImage;
    this.ivChatLongPress = ivChatLongPress;
    this.ivChatSendingAnim = ivChatSendingAnim;
    this.ivUserhead = ivUserhead;
    this.playRecord = playRecord;
    this.toolbar = toolbar;
    this.tvChatcontent = tvChatcontent;
    this.tvSendtime = tvSendtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingItemMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller must attach getRoot itself, and the XML root's layout_
    // attributes apply only once it has a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingItemMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; false leaves
    // attaching to the next step, where attachToParent true requires a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.chatting_item_msg_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingItemMsgTextLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so on a break id names the view that was not found.
    missingId: {
      id = R.id.fl_chat_content;
      FrameLayout flChatContent = rootView.findViewById(id);
      if (flChatContent == null) {
        break missingId;
      }

      id = R.id.iv_chat_image;
      ImageView ivChatImage = rootView.findViewById(id);
      if (ivChatImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_long_press;
      ImageView ivChatLongPress = rootView.findViewById(id);
      if (ivChatLongPress == null) {
        break missingId;
      }

      id = R.id.iv_chat_sending_anim;
      ImageView ivChatSendingAnim = rootView.findViewById(id);
      if (ivChatSendingAnim == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.play_record;
      // findViewById's result is cast to the declared type on assignment; if the view with this id
      // is not a PlayRecordButton, a ClassCastException is thrown here instead of the missing-id
      // exception.
      PlayRecordButton playRecord = rootView.findViewById(id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same implicit cast applies: the view with this id must be a ChatActionToolBar or a
      // subclass of it.
      ChatActionToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_sendtime;
      TextView tvSendtime = rootView.findViewById(id);
      if (tvSendtime == null) {
        break missingId;
      }

      // The root is cast last, after every child is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ChattingItemMsgTextLeftBinding((LinearLayout) rootView, flChatContent, ivChatImage,
          ivChatLongPress, ivChatSendingAnim, ivUserhead, playRecord, toolbar, tvChatcontent,
          tvSendtime);
    }
    // Reached only through a break; getResourceName converts the failed id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
