/*
 * Wraps the share_card layout, a LinearLayout root holding three TextViews, in a typed object.
 * inflate builds the tree and hands the root to bind. bind looks up save_local, share_weixin and
 * share_weixin_circle in that order and returns a binding only when all three exist; otherwise it
 * throws naming the first missing id.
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

public final class ShareCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveLocal;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView shareWeixinCircle;

  private ShareCardBinding(@NonNull LinearLayout rootView, @NonNull TextView saveLocal,
      @NonNull TextView shareWeixin, @NonNull TextView shareWeixinCircle) {
    this.rootView = rootView;
    this.saveLocal = saveLocal;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout's root instead of parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.save_local;
      TextView saveLocal = rootView.findViewById(id);
      if (saveLocal == null) {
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

      return new ShareCardBinding((LinearLayout) rootView, saveLocal, shareWeixin, shareWeixinCircle);
    }
    // id holds the first id that findViewById could not find, since each break happens right after
    // its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
