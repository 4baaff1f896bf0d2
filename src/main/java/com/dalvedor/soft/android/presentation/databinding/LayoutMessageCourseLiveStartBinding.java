/*
 * Wraps one inflated message card whose root is a RelativeLayout and keeps direct references to
 * five of its child views, so callers need no repeated lookups. Both inflate overloads end in
 * bind, which finds each required child by ID in a fixed order. It then either builds the binding
 * or throws with the name of the first ID it could not find. All fields are final, so a binding
 * never changes after bind returns, and getRoot hands back the same view bind received.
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

public final class LayoutMessageCourseLiveStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View chatArticleLinear;

  @NonNull
  public final LinearLayout rlChatArticle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvSendTime;

  private LayoutMessageCourseLiveStartBinding(@NonNull RelativeLayout rootView,
      @NonNull View chatArticleLinear, @NonNull LinearLayout rlChatArticle,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTitle, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.chatArticleLinear = chatArticleLinear;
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
  public static LayoutMessageCourseLiveStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageCourseLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing the parent lets the inflater build layout params from
    // the parent without adding the view; the addView below does the attach, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.layout_message_course_live_start, parent, false);
    // A true flag needs a non-null parent despite @Nullable, because parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageCourseLiveStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both chat_article_linear and tvMsgTitle
      // are absent, the exception names chat_article_linear.
      id = R.id.chat_article_linear;
      View chatArticleLinear = rootView.findViewById(id);
      if (chatArticleLinear == null) {
        break missingId;
      }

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

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException, even after every child lookup has succeeded.
      return new LayoutMessageCourseLiveStartBinding((RelativeLayout) rootView, chatArticleLinear,
          rlChatArticle, tvMsgContent, tvMsgTitle, tvSendTime);
    }
    // Reached only through a break; getResourceName turns the int ID back into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
