/*
 * Gives typed access to a contract task-complete message layout: a RelativeLayout root with a
 * ConstraintLayout container and five text views for contract number, description, content, title
 * and send time. Either inflate overload creates the root and forwards it to bind, adding it to a
 * parent only when asked. bind resolves the six IDs in a fixed order and throws naming the first
 * missing one, so a returned binding always holds all six views.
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

public final class LayoutMessageContractTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ConstraintLayout, so a view of another type under rl_chat_article makes bind throw
   * ClassCastException.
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
   * Private; the only caller is bind, after every lookup returned a view.
   */
  private LayoutMessageContractTaskCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rlChatArticle, @NonNull TextView tvContractNum,
      @NonNull TextView tvDesc, @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvSendTime) {
    this.rootView = rootView;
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
  public static LayoutMessageContractTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageContractTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params, because attachToRoot is false and the
    // returned view is the layout's own root. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_message_contract_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageContractTaskCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: rl_chat_article, tvContractNum, tvDesc, tvMsgContent, tvMsgTitle,
    // tvSendTime. If tvMsgContent is missing, three views are found, the break leaves id at
    // R.id.tvMsgContent, and tvMsgTitle and tvSendTime are never searched.
    missingId: {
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

      // The cast requires a RelativeLayout top element; bind takes any View, so a different root
      // type fails here with ClassCastException.
      return new LayoutMessageContractTaskCompleteBinding((RelativeLayout) rootView, rlChatArticle,
          tvContractNum, tvDesc, tvMsgContent, tvMsgTitle, tvSendTime);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
