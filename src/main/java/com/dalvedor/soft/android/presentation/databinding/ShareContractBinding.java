/*
 * Wraps the share_contract layout, a LinearLayout root with one Button and two TextViews, in a
 * typed object. inflate builds the views and passes the root to bind. bind finds share_btn_cancel,
 * share_qq_friend and share_weixin in that order and throws with the resource name of the first
 * one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ShareContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button shareBtnCancel;

  @NonNull
  public final TextView shareQqFriend;

  @NonNull
  public final TextView shareWeixin;

  private ShareContractBinding(@NonNull LinearLayout rootView, @NonNull Button shareBtnCancel,
      @NonNull TextView shareQqFriend, @NonNull TextView shareWeixin) {
    this.rootView = rootView;
    this.shareBtnCancel = shareBtnCancel;
    this.shareQqFriend = shareQqFriend;
    this.shareWeixin = shareWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so no parent is touched and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root and not parent;
    // attaching happens separately below when asked.
    View root = inflater.inflate(R.layout.share_contract, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share_btn_cancel;
      Button shareBtnCancel = rootView.findViewById(id);
      if (shareBtnCancel == null) {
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

      return new ShareContractBinding((LinearLayout) rootView, shareBtnCancel, shareQqFriend,
          shareWeixin);
    }
    // Only a break reaches here, so the message names the first id in lookup order that is absent
    // from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
