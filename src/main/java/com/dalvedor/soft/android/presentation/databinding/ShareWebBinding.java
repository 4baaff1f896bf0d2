/*
 * Binds the share_web layout to six text views, for copying a link and several share targets,
 * under a LinearLayout root. The inflate overloads inflate the layout and always finish in bind,
 * which finds each view by ID in a fixed order. bind either returns a binding whose final fields
 * hold the found views or throws a NullPointerException naming the first ID it could not find.
 * Callers use the fields for click handling and getRoot to show the layout.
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

public final class ShareWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ShareWebBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCopyLink,
      @NonNull TextView shareQqFriend, @NonNull TextView shareQqZone, @NonNull TextView shareSina,
      @NonNull TextView shareWeixin, @NonNull TextView shareWeixinCircle) {
    this.rootView = rootView;
    this.shareCopyLink = shareCopyLink;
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
  public static ShareWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attachment follows
    // separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.share_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.share_copy_link;
      // The result is cast to TextView on assignment, so a view of another type carrying this ID
      // throws ClassCastException rather than counting as missing.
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

      // Reached once all six views are found; the root must be a LinearLayout for the cast.
      return new ShareWebBinding((LinearLayout) rootView, shareCopyLink, shareQqFriend, shareQqZone,
          shareSina, shareWeixin, shareWeixinCircle);
    }
    // For example, if share_sina and share_weixin are both absent, the lookups stop at share_sina
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
