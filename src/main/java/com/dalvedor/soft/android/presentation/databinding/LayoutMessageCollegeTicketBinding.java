/*
 * Gives typed access to a message card layout with a title, content text, send time and a
 * container view under a RelativeLayout root. Callers either inflate it, optionally attaching it
 * to a parent, or pass an already-inflated root to bind. bind resolves the four children in a
 * fixed order and either returns a binding with all of them or throws naming the first missing ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMessageCollegeTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout. findViewById's generic result is cast on assignment, so a view of
   * another type under this ID throws ClassCastException rather than being skipped.
   */
  @NonNull
  public final LinearLayout rlChatArticle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private LayoutMessageCollegeTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlChatArticle, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.rlChatArticle = rlChatArticle;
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
  public static LayoutMessageCollegeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageCollegeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Adding to the parent
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_college_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageCollegeTicketBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is rl_chat_article, tvMsgContent, tvMsgTitle, tvSendTime. For example, if
    // the first two are found but tvMsgTitle is not, id equals R.id.tvMsgTitle at the break and
    // tvSendTime is never looked up.
    missingId: {
      id = R.id.rl_chat_article;
      LinearLayout rlChatArticle = rootView.findViewById(id);
      if (rlChatArticle == null) {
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

      // The root cast requires a RelativeLayout top element; bind accepts any View, so the wrong
      // root type fails here.
      return new LayoutMessageCollegeTicketBinding((RelativeLayout) rootView, rlChatArticle,
          tvMsgContent, tvMsgTitle, tvSendTime);
    }
    // Reached only through a break, when id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
