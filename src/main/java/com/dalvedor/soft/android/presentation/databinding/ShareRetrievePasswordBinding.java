/*
 * Binds the share_retrieve_password layout to four text views, for copying a link, a message, and
 * two share targets, under a LinearLayout root. Inflation always goes through bind, which finds
 * each view by ID and either builds the binding or throws a NullPointerException naming the first
 * ID it could not find. The resulting object only holds the root and the found views, all final,
 * for the caller to wire up and show via getRoot.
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

public final class ShareRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCopyLink;

  @NonNull
  public final TextView shareMessage;

  @NonNull
  public final TextView shareQqFriend;

  @NonNull
  public final TextView shareWeixin;

  private ShareRetrievePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareCopyLink, @NonNull TextView shareMessage,
      @NonNull TextView shareQqFriend, @NonNull TextView shareWeixin) {
    this.rootView = rootView;
    this.shareCopyLink = shareCopyLink;
    this.shareMessage = shareMessage;
    this.shareQqFriend = shareQqFriend;
    this.shareWeixin = shareWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRetrievePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.share_copy_link;
      // The lookup includes the root itself and its whole subtree, and the assignment casts to
      // TextView, so a same-ID view of another type throws ClassCastException rather than being
      // reported as missing.
      TextView shareCopyLink = rootView.findViewById(id);
      if (shareCopyLink == null) {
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

      id = R.id.share_weixin;
      TextView shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      // Only reached after the four lookups all returned a view; a root that is not a LinearLayout
      // fails this cast.
      return new ShareRetrievePasswordBinding((LinearLayout) rootView, shareCopyLink, shareMessage,
          shareQqFriend, shareWeixin);
    }
    // Because the lookups stop at the first null, only one missing ID is ever named, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
