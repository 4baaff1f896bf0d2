/*
 * Wraps an inflated chat_share_layout_right view tree and keeps typed references to its image
 * view, its two text views and its root, so callers reach them without repeated lookups. Callers
 * either inflate the layout through one of the two inflate methods, which always end in bind, or
 * pass an existing tree straight to bind. bind looks up each child once and throws rather than
 * return a binding with a missing view.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ChatShareLayoutRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatShareImage;

  @NonNull
  public final RelativeLayout llChatShare;

  @NonNull
  public final TextView tvChatShareContent;

  @NonNull
  public final TextView tvChatShareTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ChatShareLayoutRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatShareImage, @NonNull RelativeLayout llChatShare,
      @NonNull TextView tvChatShareContent, @NonNull TextView tvChatShareTitle) {
    this.rootView = rootView;
    this.ivChatShareImage = ivChatShareImage;
    this.llChatShare = llChatShare;
    this.tvChatShareContent = tvChatShareContent;
    this.tvChatShareTitle = tvChatShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatShareLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatShareLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching so
    // it happens once, in the next step; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_share_layout_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatShareLayoutRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the code after the
    // block can report exactly which view was absent.
    missingId: {
      id = R.id.iv_chat_share_image;
      ImageView ivChatShareImage = rootView.findViewById(id);
      if (ivChatShareImage == null) {
        break missingId;
      }

      // llChatShare is the root itself, not a child, so no lookup is made and it cannot be
      // missing; if the root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout llChatShare = (RelativeLayout) rootView;

      id = R.id.tv_chat_share_content;
      TextView tvChatShareContent = rootView.findViewById(id);
      if (tvChatShareContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_share_title;
      TextView tvChatShareTitle = rootView.findViewById(id);
      if (tvChatShareTitle == null) {
        break missingId;
      }

      return new ChatShareLayoutRightBinding((RelativeLayout) rootView, ivChatShareImage,
          llChatShare, tvChatShareContent, tvChatShareTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
