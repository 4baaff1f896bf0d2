/*
 * Binds the communitylistitem layout, a RelativeLayout root with two required TextViews. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind, which finds both
 * text views by id and throws a NullPointerException naming the first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CommunitylistitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBlockInfo;

  @NonNull
  public final TextView tvCommunity;

  private CommunitylistitemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBlockInfo, @NonNull TextView tvCommunity) {
    this.rootView = rootView;
    this.tvBlockInfo = tvBlockInfo;
    this.tvCommunity = tvCommunity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitylistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitylistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, while parent still
    // provides layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.communitylistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitylistitemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // tvBlockInfo is checked first, so if both text views were absent only its name would be
      // reported.
      id = R.id.tvBlockInfo;
      TextView tvBlockInfo = rootView.findViewById(R.id.tvBlockInfo);
      if (tvBlockInfo == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = rootView.findViewById(R.id.tvCommunity);
      if (tvCommunity == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-view message.
      return new CommunitylistitemBinding((RelativeLayout) rootView, tvBlockInfo, tvCommunity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
