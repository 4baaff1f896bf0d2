/*
 * Gives typed access to a contract-sign message layout: a RelativeLayout root with a
 * ConstraintLayout container and five text views, including contract number and signer. inflate
 * creates the layout without attaching it unless told to, then passes the root to bind. bind looks
 * up each child by ID in a fixed order and throws naming the first one absent, so any returned
 * binding has every field set.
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

public final class LayoutMessageContractSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field type is ConstraintLayout. A view of another type under rl_chat_article throws
   * ClassCastException when findViewById's result is assigned.
   */
  @NonNull
  public final ConstraintLayout rlChatArticle;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSinger;

  /**
   * Reachable only from bind, after all six lookups succeeded.
   */
  private LayoutMessageContractSignBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rlChatArticle, @NonNull TextView tvContractNum,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTitle, @NonNull TextView tvSendTime,
      @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.rlChatArticle = rlChatArticle;
    this.tvContractNum = tvContractNum;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
    this.tvSendTime = tvSendTime;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageContractSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageContractSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; with attachToRoot false the
    // returned view is the layout's root. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_message_contract_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageContractSignBinding bind(@NonNull View rootView) {
    int id;
    // Checks run rl_chat_article, tvContractNum, tvMsgContent, tvMsgTitle, tvSendTime, tvSinger.
    // If only tvSinger is missing, five views are found and the message names tvSinger; if
    // rl_chat_article is missing, nothing else is searched.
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

      id = R.id.tvSinger;
      TextView tvSinger = rootView.findViewById(id);
      if (tvSinger == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a RelativeLayout; bind accepts any View,
      // so a different root fails here.
      return new LayoutMessageContractSignBinding((RelativeLayout) rootView, rlChatArticle,
          tvContractNum, tvMsgContent, tvMsgTitle, tvSendTime, tvSinger);
    }
    // Converts the failing int ID to its resource name, which then becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
