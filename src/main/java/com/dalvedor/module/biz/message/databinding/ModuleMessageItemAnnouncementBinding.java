/*
 * Gives typed access to the module_message_item_announcement layout: a new-marker image and four
 * text views for date, name, title and top, under a ConstraintLayout root. The inflate overloads
 * create the tree, usually with a parent for list rows, and hand it to bind. bind finds each child
 * by id in order and builds the holder only when all are present.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvNew;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTop;

  /**
   * Reached only from bind, after each of the five children has been found.
   */
  private ModuleMessageItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvNew, @NonNull TextView mTvDate, @NonNull TextView mTvName,
      @NonNull TextView mTvTitle, @NonNull TextView mTvTop) {
    this.rootView = rootView;
    this.mIvNew = mIvNew;
    this.mTvDate = mTvDate;
    this.mTvName = mTvName;
    this.mTvTitle = mTvTitle;
    this.mTvTop = mTvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container, so its size attributes may
    // not apply as they would inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the parent's layout params. The manual
    // addView runs only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_message_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Checks run mIvNew, mTvDate, mTvName, mTvTitle, mTvTop. If mIvNew and mTvDate exist but
    // mTvName does not, the exception names mTvName and the last two ids are never looked up.
    missingId: {
      id = R.id.mIvNew;
      ImageView mIvNew = rootView.findViewById(id);
      if (mIvNew == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = rootView.findViewById(id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTop;
      TextView mTvTop = rootView.findViewById(id);
      if (mTvTop == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; another root type fails this cast.
      return new ModuleMessageItemAnnouncementBinding((ConstraintLayout) rootView, mIvNew, mTvDate,
          mTvName, mTvTitle, mTvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
