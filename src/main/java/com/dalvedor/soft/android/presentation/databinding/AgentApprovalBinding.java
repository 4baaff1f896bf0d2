/*
 * Holds typed references into the agent_approval layout: an inner RelativeLayout and three
 * TextViews under a RelativeLayout root. bind resolves the four children once, in declaration
 * order, and stores them in final fields. Each inflate overload only creates the tree and
 * delegates to bind.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class AgentApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChatArticle;

  @NonNull
  public final TextView tvArticleSendtime;

  @NonNull
  public final TextView tvChatArticleContent;

  @NonNull
  public final TextView tvChatArticleTitle;

  private AgentApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChatArticle, @NonNull TextView tvArticleSendtime,
      @NonNull TextView tvChatArticleContent, @NonNull TextView tvChatArticleTitle) {
    this.rootView = rootView;
    this.rlChatArticle = rlChatArticle;
    this.tvArticleSendtime = tvArticleSendtime;
    this.tvChatArticleContent = tvChatArticleContent;
    this.tvChatArticleTitle = tvChatArticleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the return value. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.agent_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentApprovalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs: any null lookup breaks past the return. Because
    // id is set before each lookup, the code after the block always knows which ID failed.
    missingId: {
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

      id = R.id.tv_chat_article_content;
      TextView tvChatArticleContent = rootView.findViewById(id);
      if (tvChatArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_article_title;
      TextView tvChatArticleTitle = rootView.findViewById(id);
      if (tvChatArticleTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new AgentApprovalBinding((RelativeLayout) rootView, rlChatArticle, tvArticleSendtime,
          tvChatArticleContent, tvChatArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
