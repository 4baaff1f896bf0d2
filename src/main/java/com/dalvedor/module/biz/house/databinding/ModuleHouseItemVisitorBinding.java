/*
 * Inflates or wraps the visitor item layout and exposes its LinearLayout root with an avatar
 * ImageView and two TextViews. The inflate overloads inflate unattached, optionally add the root
 * to the parent, then call bind. bind looks each child up by id in order. It builds the instance
 * only when all three exist, and otherwise throws NullPointerException naming the first missing
 * id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVisitorAvatar;

  @NonNull
  public final TextView tvVisitorContent;

  @NonNull
  public final TextView tvVisitorName;

  private ModuleHouseItemVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVisitorAvatar, @NonNull TextView tvVisitorContent,
      @NonNull TextView tvVisitorName) {
    this.rootView = rootView;
    this.ivVisitorAvatar = ivVisitorAvatar;
    this.tvVisitorContent = tvVisitorContent;
    this.tvVisitorName = tvVisitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params for the root from the parent. The
   * root is added separately so that bind receives the item itself, not the parent.
   */
  @NonNull
  public static ModuleHouseItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemVisitorBinding bind(@NonNull View rootView) {
    // id tracks the id of the current lookup. If the avatar is found but tv_visitor_content is
    // missing, the break leaves id at that view and tv_visitor_name is never searched.
    int id;
    missingId: {
      id = R.id.iv_visitor_avatar;
      ImageView ivVisitorAvatar = rootView.findViewById(id);
      if (ivVisitorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_visitor_content;
      TextView tvVisitorContent = rootView.findViewById(id);
      if (tvVisitorContent == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      TextView tvVisitorName = rootView.findViewById(id);
      if (tvVisitorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another type throws ClassCastException.
      return new ModuleHouseItemVisitorBinding((LinearLayout) rootView, ivVisitorAvatar,
          tvVisitorContent, tvVisitorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
