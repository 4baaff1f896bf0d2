/*
 * Binds the share_live layout to typed references for its four share text views under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the result to bind, which
 * looks up each view by ID and builds the binding. Callers then read the public fields and use
 * getRoot to place or show the hierarchy. Every field is final and set once in the constructor, so
 * a binding stays tied to the views bind found.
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

public final class ShareLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareQqFriend;

  @NonNull
  public final TextView shareQqZone;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView shareWeixinCircle;

  private ShareLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView shareQqFriend,
      @NonNull TextView shareQqZone, @NonNull TextView shareWeixin,
      @NonNull TextView shareWeixinCircle) {
    this.rootView = rootView;
    this.shareQqFriend = shareQqFriend;
    this.shareQqZone = shareQqZone;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped and the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params from the
    // parent while the attach step stays in the next lines; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.share_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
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

      // Reached only once all four lookups found a view; the cast needs the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ShareLiveBinding((LinearLayout) rootView, shareQqFriend, shareQqZone, shareWeixin,
          shareWeixinCircle);
    }
    // Only the first failing ID in lookup order is reported: if share_qq_zone is absent,
    // share_qq_friend was already found, the later lookups never run, and the message names
    // share_qq_zone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
