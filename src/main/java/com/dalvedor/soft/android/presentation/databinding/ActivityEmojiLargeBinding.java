/*
 * Holds typed references to the four child views of the activity_emoji_large layout, whose root is
 * a LinearLayout. inflate creates the view tree and passes its root to bind. bind looks up each id
 * in turn and builds the object only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityEmojiLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ActivityEmojiLargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the LinearLayout root; attaching, when requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emoji_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.dalvedor.module.biz.house.R, and tv_title below from
      // com.dalvedor.dynamic.R.
      id = com.dalvedor.module.biz.house.R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_menu and rv_list use the imported R class.
      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEmojiLargeBinding((LinearLayout) rootView, ivBack, ivMenu, rvList,
          tvTitle);
    }
    // If tv_title is the only missing view, id still holds its value here, so the message ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
