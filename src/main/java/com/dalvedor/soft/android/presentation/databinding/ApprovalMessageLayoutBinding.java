/*
 * Binds approval_message_layout, whose RelativeLayout root holds a RecyclerView, an ImageView, an
 * inner RelativeLayout and two TextViews, into final typed fields. inflate creates the tree and
 * delegates to bind, which resolves the five children in order and throws on the first missing
 * one. The RecyclerView is only referenced; this class sets nothing on it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ApprovalMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView approvalContent;

  @NonNull
  public final ImageView itemApprovalStatus;

  @NonNull
  public final RelativeLayout rlChatArticle;

  @NonNull
  public final TextView tvArticleSendtime;

  @NonNull
  public final TextView tvChatArticleTitle;

  private ApprovalMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView approvalContent, @NonNull ImageView itemApprovalStatus,
      @NonNull RelativeLayout rlChatArticle, @NonNull TextView tvArticleSendtime,
      @NonNull TextView tvChatArticleTitle) {
    this.rootView = rootView;
    this.approvalContent = approvalContent;
    this.itemApprovalStatus = itemApprovalStatus;
    this.rlChatArticle = rlChatArticle;
    this.tvArticleSendtime = tvArticleSendtime;
    this.tvChatArticleTitle = tvChatArticleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.approval_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any findViewById breaks out of this block with id still holding the failed ID,
    // skipping the constructor call.
    missingId: {
      id = R.id.approval_content;
      RecyclerView approvalContent = rootView.findViewById(id);
      if (approvalContent == null) {
        break missingId;
      }

      id = R.id.item_approval_status;
      ImageView itemApprovalStatus = rootView.findViewById(id);
      if (itemApprovalStatus == null) {
        break missingId;
      }

      id = R.id.rl_chat_article;
      RelativeLayout rlChatArticle = rootView.findViewById(id);
      if (rlChatArticle == null) {
        break missingId;
      }

      id = R.id.tv_article_sendtime;
      TextView tvArticleSendtime = rootView.findViewById(id);
      if (tvArticleSendtime == null) {
        break missingId;
      }

      id = R.id.tv_chat_article_title;
      TextView tvChatArticleTitle = rootView.findViewById(id);
      if (tvChatArticleTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ApprovalMessageLayoutBinding((RelativeLayout) rootView, approvalContent,
          itemApprovalStatus, rlChatArticle, tvArticleSendtime, tvChatArticleTitle);
    }
    // For example, with approval_content and item_approval_status present but rl_chat_article
    // absent, id is R.id.rl_chat_article and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
