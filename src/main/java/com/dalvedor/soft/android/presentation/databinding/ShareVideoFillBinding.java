/*
 * Binds the share_video_fill layout, whose FrameLayout root holds six text views for copying a
 * link and several share targets, to typed fields. The inflate overloads inflate the layout and
 * delegate to bind, which takes the root itself as the container field and resolves the text views
 * by ID in a fixed order. On success it returns a binding with every field set once; on the first
 * missing view it throws with that view's resource name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ShareVideoFillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final TextView shareCopyLink;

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

  private ShareVideoFillBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llContainer,
      @NonNull TextView shareCopyLink, @NonNull TextView shareQqFriend,
      @NonNull TextView shareQqZone, @NonNull TextView shareSina, @NonNull TextView shareWeixin,
      @NonNull TextView shareWeixinCircle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.shareCopyLink = shareCopyLink;
    this.shareQqFriend = shareQqFriend;
    this.shareQqZone = shareQqZone;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVideoFillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must attach getRoot and the root's layout
    // attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVideoFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the next lines attach, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.share_video_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVideoFillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The root is used as the container directly, so no ID lookup or null check applies; the
      // cast throws ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout llContainer = (FrameLayout) rootView;

      id = R.id.share_copy_link;
      // findViewById covers the root and its subtree, and the assignment casts to TextView, so a
      // same-ID view of another type throws instead of breaking out.
      TextView shareCopyLink = rootView.findViewById(id);
      if (shareCopyLink == null) {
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

      // All six text lookups succeeded; rootView and llContainer are passed as the same
      // FrameLayout.
      return new ShareVideoFillBinding((FrameLayout) rootView, llContainer, shareCopyLink,
          shareQqFriend, shareQqZone, shareSina, shareWeixin, shareWeixinCircle);
    }
    // Only the first missing ID in lookup order is named; share_copy_link is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
