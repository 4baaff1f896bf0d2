/*
 * Exposes the views of a contract task-change message layout: a RelativeLayout root, a plain View,
 * a ConstraintLayout container and five text views. It has the most lookups of these bindings.
 * inflate produces the layout root, attaching it to a parent only on request, and passes it to
 * bind. bind checks seven IDs one after another, stops at the first missing one and throws its
 * resource name. A returned binding therefore has every field set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMessageContractTaskChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as plain View, so whatever view type the layout uses under chat_article_linear is
   * accepted without a cast check.
   */
  @NonNull
  public final View chatArticleLinear;

  /**
   * Typed ConstraintLayout, so a view of another type with this ID throws ClassCastException
   * during bind instead of a null check failing.
   */
  @NonNull
  public final ConstraintLayout rlChatArticle;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Private; bind passes only views it has confirmed non-null, so every public field can be used
   * without null checks.
   */
  private LayoutMessageContractTaskChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull View chatArticleLinear, @NonNull ConstraintLayout rlChatArticle,
      @NonNull TextView tvContractNum, @NonNull TextView tvDesc, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.chatArticleLinear = chatArticleLinear;
    this.rlChatArticle = rlChatArticle;
    this.tvContractNum = tvContractNum;
    this.tvDesc = tvDesc;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageContractTaskChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageContractTaskChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind casts. The
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_message_contract_task_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageContractTaskChangeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in order: chat_article_linear, rl_chat_article, tvContractNum, tvDesc,
    // tvMsgContent, tvMsgTitle, tvSendTime. If tvDesc is absent, three views are found, the fourth
    // breaks out with id set to R.id.tvDesc, and the last three are skipped.
    missingId: {
      id = R.id.chat_article_linear;
      View chatArticleLinear = rootView.findViewById(id);
      if (chatArticleLinear == null) {
        break missingId;
      }

      id = R.id.rl_chat_article;
      ConstraintLayout rlChatArticle = rootView.findViewById(id);
      if (rlChatArticle == null) {
        break missingId;
      }

      id = R.id.tvContractNum;
      TextView tvContractNum = rootView.findViewById(id);
      if (tvContractNum == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException even though every child was found.
      return new LayoutMessageContractTaskChangeBinding((RelativeLayout) rootView,
          chatArticleLinear, rlChatArticle, tvContractNum, tvDesc, tvMsgContent, tvMsgTitle,
          tvSendTime);
    }
    // Only reached via a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
