/*
 * Binds a message card with a RelativeLayout root and caches four children: a ConstraintLayout
 * container and three TextViews. Inflation goes through inflate, which always calls bind. bind
 * looks up each child in turn and fails fast with the resource name of the first one that is
 * absent. The finished binding holds only final references and exposes the root through getRoot.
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

public final class LayoutMessageInfoModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same field name appears in the course-live card binding, but there it is a LinearLayout;
   * code shared between the two cards cannot assume one container type.
   */
  @NonNull
  public final ConstraintLayout rlChatArticle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvSendTime;

  private LayoutMessageInfoModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rlChatArticle, @NonNull TextView tvMsgContent,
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
  public static LayoutMessageInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater only uses the parent for layout params; adding to
    // the parent happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_message_info_modify, parent, false);
    // With attachToParent true, a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageInfoModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking every child reports rl_chat_article.
      id = R.id.rl_chat_article;
      ConstraintLayout rlChatArticle = rootView.findViewById(id);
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

      // Casting to RelativeLayout means bind accepts only roots of that type; views from another
      // layout with the same child IDs still fail here.
      return new LayoutMessageInfoModifyBinding((RelativeLayout) rootView, rlChatArticle,
          tvMsgContent, tvMsgTitle, tvSendTime);
    }
    // The int ID is mapped back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
