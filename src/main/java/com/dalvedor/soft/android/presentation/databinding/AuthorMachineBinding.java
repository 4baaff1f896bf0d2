/*
 * Binds the child views of the author_machine layout to typed final fields, so callers can read
 * them without repeated lookups. A caller either inflates the layout, optionally sizing it for a
 * parent, or passes a root it already has to bind. Both paths end in bind, which looks up all
 * twelve child views by id in a fixed order. The binding is built only when every view is found.
 * The first id that matches nothing stops the lookups and throws a NullPointerException naming
 * that resource, so a half-filled binding never exists.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class AuthorMachineBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatArticleLinear;

  @NonNull
  public final ImageView itemOathStatus;

  @NonNull
  public final RelativeLayout rlChatArticle;

  @NonNull
  public final TextView tvApplyStaff;

  @NonNull
  public final TextView tvArticleSendtime;

  @NonNull
  public final TextView tvChatArticleContent;

  @NonNull
  public final TextView tvChatArticleTime;

  @NonNull
  public final TextView tvChatArticleTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMachineName;

  /**
   * Only bind calls this constructor, and only after every lookup has found its view, so each
   * public field is non-null for the life of the binding.
   */
  private AuthorMachineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatArticleLinear, @NonNull ImageView itemOathStatus,
      @NonNull RelativeLayout rlChatArticle, @NonNull TextView tvApplyStaff,
      @NonNull TextView tvArticleSendtime, @NonNull TextView tvChatArticleContent,
      @NonNull TextView tvChatArticleTime, @NonNull TextView tvChatArticleTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvIpAddress,
      @NonNull TextView tvMacAddress, @NonNull TextView tvMachineName) {
    this.rootView = rootView;
    this.chatArticleLinear = chatArticleLinear;
    this.itemOathStatus = itemOathStatus;
    this.rlChatArticle = rlChatArticle;
    this.tvApplyStaff = tvApplyStaff;
    this.tvArticleSendtime = tvArticleSendtime;
    this.tvChatArticleContent = tvChatArticleContent;
    this.tvChatArticleTime = tvChatArticleTime;
    this.tvChatArticleTitle = tvChatArticleTitle;
    this.tvDescription = tvDescription;
    this.tvIpAddress = tvIpAddress;
    this.tvMacAddress = tvMacAddress;
    this.tvMachineName = tvMachineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static AuthorMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for the parent's
    // type without attaching it. Attaching happens separately below, so bind always runs on the
    // same detached-or-attached root.
    View root = inflater.inflate(R.layout.author_machine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorMachineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the constructor and reaches the
    // error path with id still holding the id that was not found.
    missingId: {
      id = R.id.chat_article_linear;
      LinearLayout chatArticleLinear = rootView.findViewById(id);
      if (chatArticleLinear == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If both item_oath_status and
      // tvMachineName were absent, only item_oath_status would be reported.
      id = R.id.item_oath_status;
      ImageView itemOathStatus = rootView.findViewById(id);
      if (itemOathStatus == null) {
        break missingId;
      }

      id = R.id.rl_chat_article;
      RelativeLayout rlChatArticle = rootView.findViewById(id);
      if (rlChatArticle == null) {
        break missingId;
      }

      id = R.id.tvApplyStaff;
      TextView tvApplyStaff = rootView.findViewById(id);
      if (tvApplyStaff == null) {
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

      id = R.id.tv_chat_article_time;
      TextView tvChatArticleTime = rootView.findViewById(id);
      if (tvChatArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_article_title;
      TextView tvChatArticleTitle = rootView.findViewById(id);
      if (tvChatArticleTitle == null) {
        break missingId;
      }

      // This id comes from com.dalvedor.dynamic.R, so renaming it there changes what this lookup
      // finds.
      id = com.dalvedor.dynamic.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Id read from com.dalvedor.soft.android.Presentation.R rather than this module's R.
      id = com.dalvedor.soft.android.Presentation.R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvMacAddress;
      TextView tvMacAddress = rootView.findViewById(id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tvMachineName;
      TextView tvMachineName = rootView.findViewById(id);
      if (tvMachineName == null) {
        break missingId;
      }

      // The cast needs the given root to be a RelativeLayout. Any other view type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new AuthorMachineBinding((RelativeLayout) rootView, chatArticleLinear, itemOathStatus,
          rlChatArticle, tvApplyStaff, tvArticleSendtime, tvChatArticleContent, tvChatArticleTime,
          tvChatArticleTitle, tvDescription, tvIpAddress, tvMacAddress, tvMachineName);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
