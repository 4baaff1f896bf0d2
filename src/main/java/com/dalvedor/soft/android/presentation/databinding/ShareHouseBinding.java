/*
 * Wraps the share_house layout, a LinearLayout root with eight TextView children, in a typed
 * object. inflate builds the tree and calls bind. bind looks up each child by id in a fixed order
 * and hands all eight to the private constructor only if none is null. Otherwise it throws with
 * the resource name of the first missing one, and later ids are not checked.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ShareHouseBinding implements ViewBinding {
  /**
   * The root view, kept private and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCopyLink;

  @NonNull
  public final TextView shareDalvedorFriend;

  @NonNull
  public final TextView shareMessage;

  @NonNull
  public final TextView shareQqFriend;

  @NonNull
  public final TextView shareQqZone;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView shareWeixinCircle;

  /**
   * Stores all eight references; it is private, so every instance comes from bind with each view
   * already null-checked.
   */
  private ShareHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCopyLink,
      @NonNull TextView shareDalvedorFriend, @NonNull TextView shareMessage,
      @NonNull TextView shareQqFriend, @NonNull TextView shareQqZone, @NonNull TextView shareSina,
      @NonNull TextView shareWeixin, @NonNull TextView shareWeixinCircle) {
    this.rootView = rootView;
    this.shareCopyLink = shareCopyLink;
    this.shareDalvedorFriend = shareDalvedorFriend;
    this.shareMessage = shareMessage;
    this.shareQqFriend = shareQqFriend;
    this.shareQqZone = shareQqZone;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes inflate return the layout's root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.share_house, parent, false);
    // parent must be non-null here, because addView is called on it whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share_copy_link;
      TextView shareCopyLink = rootView.findViewById(id);
      if (shareCopyLink == null) {
        break missingId;
      }

      id = R.id.share_dalvedor_friend;
      TextView shareDalvedorFriend = rootView.findViewById(id);
      if (shareDalvedorFriend == null) {
        break missingId;
      }

      id = R.id.share_message;
      TextView shareMessage = rootView.findViewById(id);
      if (shareMessage == null) {
        break missingId;
      }

      id = R.id.share_qq_friend;
      TextView shareQqFriend = rootView.findViewById(id);
      if (shareQqFriend == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      TextView shareQqZone = rootView.findViewById(id);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView shareSina = rootView.findViewById(id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      TextView shareWeixinCircle = rootView.findViewById(id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the argument order must match the
      // constructor's parameters, since every argument after the root has the same type and a swap
      // would still compile.
      return new ShareHouseBinding((LinearLayout) rootView, shareCopyLink, shareDalvedorFriend,
          shareMessage, shareQqFriend, shareQqZone, shareSina, shareWeixin, shareWeixinCircle);
    }
    // id still holds the value from the failing lookup, because each break comes right after that
    // lookup's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
