/*
 * Wraps the share_activity layout, a LinearLayout root with three TextView children, in one typed
 * object. inflate produces the view tree and delegates to bind. bind finds share_message,
 * share_weixin and share_weixin_circle in that order and throws with the resource name of the
 * first id that is absent.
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

public final class ShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareMessage;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView shareWeixinCircle;

  /**
   * Private, so bind is the only way to build an instance, and every reference it stores has
   * passed bind's null check.
   */
  private ShareActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView shareMessage,
      @NonNull TextView shareWeixin, @NonNull TextView shareWeixinCircle) {
    this.rootView = rootView;
    this.shareMessage = shareMessage;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the result has no parent until the
    // caller adds its root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind must
    // receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.share_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share_message;
      TextView shareMessage = rootView.findViewById(id);
      if (shareMessage == null) {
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

      return new ShareActivityBinding((LinearLayout) rootView, shareMessage, shareWeixin,
          shareWeixinCircle);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
