/*
 * Exposes the six named views of a common message layout, a RelativeLayout root holding title,
 * content and time text plus containers, as final non-null fields. inflate creates the layout,
 * optionally adds it to a parent, and forwards the root to bind. bind walks the IDs in a fixed
 * order and stops at the first one not found. It throws with that ID's resource name, so a caller
 * either gets a complete binding or an exception.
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

public final class LayoutMessageCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved first in bind, so a layout lacking it fails before any other lookup.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * Declared as plain View, so any view type under this ID is accepted and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View chatArticleLinear;

  @NonNull
  public final RelativeLayout rlChatArticle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private LayoutMessageCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull View chatArticleLinear,
      @NonNull RelativeLayout rlChatArticle, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.chatArticleLinear = chatArticleLinear;
    this.rlChatArticle = rlChatArticle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind then casts. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_message_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageCommonBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: bottom_container, chat_article_linear, rl_chat_article,
    // tv_content, tv_time, tv_title. If tv_time is absent, four views are found first, the fifth
    // breaks out with id set to R.id.tv_time, and tv_title is skipped.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.chat_article_linear;
      View chatArticleLinear = rootView.findViewById(id);
      if (chatArticleLinear == null) {
        break missingId;
      }

      id = R.id.rl_chat_article;
      RelativeLayout rlChatArticle = rootView.findViewById(id);
      if (rlChatArticle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException after all children were found.
      return new LayoutMessageCommonBinding((RelativeLayout) rootView, bottomContainer,
          chatArticleLinear, rlChatArticle, tvContent, tvTime, tvTitle);
    }
    // id here is always the lookup that just failed, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
