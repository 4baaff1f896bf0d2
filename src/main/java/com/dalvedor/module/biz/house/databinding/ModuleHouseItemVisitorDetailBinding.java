/*
 * Inflates or wraps the visitor detail item layout and exposes its ConstraintLayout root plus an
 * avatar ImageView, three TextViews and a plain View. It uses the same avatar, content and name
 * ids as the visitor item binding and adds time and line views. Its root must be a
 * ConstraintLayout rather than a LinearLayout. Both inflate overloads end in bind, which resolves
 * each child by id and throws NullPointerException naming the first one missing.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemVisitorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVisitorAvatar;

  @NonNull
  public final TextView tvVisitorContent;

  @NonNull
  public final TextView tvVisitorName;

  @NonNull
  public final TextView tvVisitorTime;

  /**
   * Typed only as View, so bind checks that visitor_detail_line exists but requires no particular
   * widget class.
   */
  @NonNull
  public final View visitorDetailLine;

  private ModuleHouseItemVisitorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVisitorAvatar, @NonNull TextView tvVisitorContent,
      @NonNull TextView tvVisitorName, @NonNull TextView tvVisitorTime,
      @NonNull View visitorDetailLine) {
    this.rootView = rootView;
    this.ivVisitorAvatar = ivVisitorAvatar;
    this.tvVisitorContent = tvVisitorContent;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorTime = tvVisitorTime;
    this.visitorDetailLine = visitorDetailLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. It is attached separately so
    // bind receives the inflated ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.module_house_item_visitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemVisitorDetailBinding bind(@NonNull View rootView) {
    // id records the id of the current lookup so the message after the block names the view that
    // failed. With the first three views present and tv_visitor_time missing, the message names
    // tv_visitor_time and visitor_detail_line is not searched.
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

      id = R.id.tv_visitor_time;
      TextView tvVisitorTime = rootView.findViewById(id);
      if (tvVisitorTime == null) {
        break missingId;
      }

      id = R.id.visitor_detail_line;
      View visitorDetailLine = rootView.findViewById(id);
      if (visitorDetailLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A layout built for the visitor item, whose root
      // is a LinearLayout, fails here with ClassCastException.
      return new ModuleHouseItemVisitorDetailBinding((ConstraintLayout) rootView, ivVisitorAvatar,
          tvVisitorContent, tvVisitorName, tvVisitorTime, visitorDetailLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
