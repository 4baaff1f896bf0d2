/*
 * Binds the dialog_invite_share layout by finding each required view by id, in declaration order,
 * and storing it in a typed field beside the root, so callers skip repeated lookups. The first id
 * that findViewById cannot resolve stops the search and raises NullPointerException with that
 * resource's name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * Binding for dialog_invite_share: a LinearLayout root holding ivPoster, llWechat, llWechatFriend, llSave, tvCancel.
 */
public final class DialogInviteShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatFriend;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvCancel;

  private DialogInviteShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPoster,
      @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatFriend,
      @NonNull LinearLayout llSave,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.llWechat = llWechat;
    this.llWechatFriend = llWechatFriend;
    this.llSave = llSave;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a separate addView rather than by inflate, so root is still
    // the layout's own root when passed to bind. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null; reaching the end of the block means
    // all five views were found.
    missingId: {
      id = R.id.ivPoster;
      // The casts require the view with each id to be of the declared type, e.g. llWechat must be
      // a LinearLayout, or a ClassCastException follows.
      ImageView ivPoster = (ImageView) rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.llWechatFriend;
      LinearLayout llWechatFriend = (LinearLayout) rootView.findViewById(id);
      if (llWechatFriend == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogInviteShareBinding((LinearLayout) rootView, ivPoster, llWechat, llWechatFriend, llSave, tvCancel);
    }
    // getResourceName gives the full "package:type/entry" name of the last id tried, which is the
    // one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
