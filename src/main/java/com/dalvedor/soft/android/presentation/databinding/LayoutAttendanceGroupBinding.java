/*
 * Binds R.layout.layout_attendance_group. It uses the same six child IDs, in the same order and
 * with the same field types, as LayoutAttendanceCommunityBinding. The inflate overloads create the
 * tree and delegate to bind, which resolves each child and casts the root to RelativeLayout. The
 * resulting object holds direct references, so callers make no further lookups. A child that
 * cannot be found stops binding with a NullPointerException carrying its resource name.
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

public final class LayoutAttendanceGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View chatArticleLinear;

  @NonNull
  public final RelativeLayout rlChatArticle;

  @NonNull
  public final TextView tvArticleSendtime;

  @NonNull
  public final TextView tvChatArticleContent;

  @NonNull
  public final TextView tvChatArticleTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind constructs this, so every field is known to be non-null.
   */
  private LayoutAttendanceGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull View chatArticleLinear, @NonNull RelativeLayout rlChatArticle,
      @NonNull TextView tvArticleSendtime, @NonNull TextView tvChatArticleContent,
      @NonNull TextView tvChatArticleTitle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.chatArticleLinear = chatArticleLinear;
    this.rlChatArticle = rlChatArticle;
    this.tvArticleSendtime = tvArticleSendtime;
    this.tvChatArticleContent = tvChatArticleContent;
    this.tvChatArticleTitle = tvChatArticleTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. Attaching
    // happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_attendance_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block. The code after it then runs with id
    // set to the view that was missing; when several are absent, only the earliest in this order
    // is named.
    missingId: {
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

      // This ID is camel-case unlike the others, and must match the layout exactly for the lookup
      // to succeed.
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new LayoutAttendanceGroupBinding((RelativeLayout) rootView, chatArticleLinear,
          rlChatArticle, tvArticleSendtime, tvChatArticleContent, tvChatArticleTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
