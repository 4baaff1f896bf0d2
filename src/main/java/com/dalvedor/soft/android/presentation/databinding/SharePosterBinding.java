/*
 * Binds the share_poster layout, a LinearLayout holding seven text views for saving locally and
 * several share targets, to typed public fields. The inflate overloads inflate the layout and
 * delegate to bind, which resolves each view by ID in a fixed order and either returns a finished
 * binding or throws naming the first missing ID. The binding keeps no other state, and its fields
 * cannot be reassigned after construction, so it reflects the views present when bind ran.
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

public final class SharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveLocal;

  @NonNull
  public final TextView shareDalvedorFriend;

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

  private SharePosterBinding(@NonNull LinearLayout rootView, @NonNull TextView saveLocal,
      @NonNull TextView shareDalvedorFriend, @NonNull TextView shareQqFriend,
      @NonNull TextView shareQqZone, @NonNull TextView shareSina, @NonNull TextView shareWeixin,
      @NonNull TextView shareWeixinCircle) {
    this.rootView = rootView;
    this.saveLocal = saveLocal;
    this.shareDalvedorFriend = shareDalvedorFriend;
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
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root;
    // attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with several views absent the error names the earliest one,
      // starting with save_local.
      id = R.id.save_local;
      // findViewById searches rootView and all its descendants; the result is cast to TextView on
      // assignment, so a view of another type carrying this ID throws ClassCastException instead
      // of breaking out.
      TextView saveLocal = rootView.findViewById(id);
      if (saveLocal == null) {
        break missingId;
      }

      id = R.id.share_dalvedor_friend;
      TextView shareDalvedorFriend = rootView.findViewById(id);
      if (shareDalvedorFriend == null) {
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

      // Every one of the seven lookups succeeded here; the root must be a LinearLayout for this
      // cast to pass.
      return new SharePosterBinding((LinearLayout) rootView, saveLocal, shareDalvedorFriend,
          shareQqFriend, shareQqZone, shareSina, shareWeixin, shareWeixinCircle);
    }
    // The numeric ID left by the break is turned into its resource name so the exception text says
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
