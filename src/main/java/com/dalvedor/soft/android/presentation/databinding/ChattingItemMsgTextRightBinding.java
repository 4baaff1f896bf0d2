/*
 * Holds direct references to the views of the chatting_item_msg_text_right layout, so callers
 * reach them without looking them up again. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up nine child views by id in a fixed order and builds an instance
 * only when every one is found. Otherwise it throws a NullPointerException naming the first id
 * that is absent. The fields are final, so a binding keeps pointing at the same views for its
 * whole life.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.Record.PlayRecordButton;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.ChatActionToolBar;

public final class ChattingItemMsgTextRightBinding implements ViewBinding {
  /**
   * The root the lookups ran against. bind casts the passed view to LinearLayout, so a layout with
   * another root type fails with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flChatContent;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChattingItemMsgTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flChatContent, @NonNull ImageView ivChatImage,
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
  public static ChattingItemMsgTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingItemMsgTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so that LayoutInflater returns the
    // layout's own root rather than the parent. The parent still supplies the layout parameters,
    // and the view is added by hand below.
    View root = inflater.inflate(R.layout.chatting_item_msg_text_right, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingItemMsgTextRightBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // Each lookup sets id before searching, so breaking out at the first null leaves id naming
    // that view, and later views are never searched. Example: if iv_userhead is absent, the four
    // lookups before it succeed and the exception names iv_userhead, whatever follows.
    missingId: {
      id = R.id.fl_chat_content;
      LinearLayout flChatContent = rootView.findViewById(id);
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
      PlayRecordButton playRecord = rootView.findViewById(id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // Reached only when all nine lookups returned a view.
      return new ChattingItemMsgTextRightBinding((LinearLayout) rootView, flChatContent, ivChatImage,
          ivChatLongPress, ivChatSendingAnim, ivUserhead, playRecord, toolbar, tvChatcontent,
          tvSendtime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
