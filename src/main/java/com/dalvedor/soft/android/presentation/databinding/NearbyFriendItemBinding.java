/*
 * Wraps a list-item layout whose root is a RelativeLayout, exposing a CircleImageView, an
 * ImageView and three TextViews as final fields. The inflate overloads build the tree and pass its
 * root to bind. bind resolves the five children by id in order and throws a NullPointerException
 * naming the first id it cannot find, so a binding exists only with all five present.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.custom.widget.CircleImageView;
import com.dalvedor.soft.android.presentation.R;

public final class NearbyFriendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView comes from the app's custom widget package; a view of another type under this
   * id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHasweizhan;

  @NonNull
  public final ImageView ivNearbyHead;

  @NonNull
  public final TextView tvNearbyContent;

  @NonNull
  public final TextView tvNearbyDistance;

  @NonNull
  public final TextView tvNearbyName;

  private NearbyFriendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHasweizhan, @NonNull ImageView ivNearbyHead,
      @NonNull TextView tvNearbyContent, @NonNull TextView tvNearbyDistance,
      @NonNull TextView tvNearbyName) {
    this.rootView = rootView;
    this.ivHasweizhan = ivHasweizhan;
    this.ivNearbyHead = ivNearbyHead;
    this.tvNearbyContent = tvNearbyContent;
    this.tvNearbyDistance = tvNearbyDistance;
    this.tvNearbyName = tvNearbyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item gets no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nearby_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyFriendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      id = R.id.iv_hasweizhan;
      CircleImageView ivHasweizhan = rootView.findViewById(R.id.iv_hasweizhan);
      if (ivHasweizhan == null) {
        break missingId;
      }

      id = R.id.iv_nearby_head;
      ImageView ivNearbyHead = rootView.findViewById(R.id.iv_nearby_head);
      if (ivNearbyHead == null) {
        break missingId;
      }

      id = R.id.tv_nearby_content;
      TextView tvNearbyContent = rootView.findViewById(R.id.tv_nearby_content);
      if (tvNearbyContent == null) {
        break missingId;
      }

      id = R.id.tv_nearby_distance;
      TextView tvNearbyDistance = rootView.findViewById(R.id.tv_nearby_distance);
      if (tvNearbyDistance == null) {
        break missingId;
      }

      id = R.id.tv_nearby_name;
      TextView tvNearbyName = rootView.findViewById(R.id.tv_nearby_name);
      if (tvNearbyName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new NearbyFriendItemBinding((RelativeLayout) rootView, ivHasweizhan, ivNearbyHead,
          tvNearbyContent, tvNearbyDistance, tvNearbyName);
    }
    // Example: if the head image and content are found but tv_nearby_distance is missing, id holds
    // that id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
