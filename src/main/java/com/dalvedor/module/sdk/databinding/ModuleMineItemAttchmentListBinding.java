/*
 * Binds a list-item attachment row layout, keeping a ConstraintLayout root and six child views:
 * one plain View, two images and three texts. Either inflate overload inflates the layout without
 * attaching it through the inflater, and then passes the root to bind. bind can also be called on
 * an existing item view. Each child id is looked up once, in field order. The first id that is
 * absent ends the search with an exception naming it, so every field of a returned binding is
 * non-null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * A view binding class for the layout file R.layout.module_mine_item_attchment_list.
 */
public final class ModuleMineItemAttchmentListBinding implements ViewBinding {
  /**
   * The item's root view, returned by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View attachmentBottomLine;

  @NonNull
  public final ImageView ivAttachmentLock;

  @NonNull
  public final ImageView ivAttachmentType;

  @NonNull
  public final TextView tvAttachmentCreateTime;

  @NonNull
  public final TextView tvAttachmentSize;

  @NonNull
  public final TextView tvAttachmentTitle;

  private ModuleMineItemAttchmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View attachmentBottomLine, @NonNull ImageView ivAttachmentLock,
      @NonNull ImageView ivAttachmentType, @NonNull TextView tvAttachmentCreateTime,
      @NonNull TextView tvAttachmentSize, @NonNull TextView tvAttachmentTitle) {
    this.rootView = rootView;
    this.attachmentBottomLine = attachmentBottomLine;
    this.ivAttachmentLock = ivAttachmentLock;
    this.ivAttachmentType = ivAttachmentType;
    this.tvAttachmentCreateTime = tvAttachmentCreateTime;
    this.tvAttachmentSize = tvAttachmentSize;
    this.tvAttachmentTitle = tvAttachmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemAttchmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemAttchmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.module_mine_item_attchment_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemAttchmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception reports
      // attachment_bottom_line before iv_attachment_lock, and so on down the list.
      id = R.id.attachment_bottom_line;
      View attachmentBottomLine = rootView.findViewById(id);
      if (attachmentBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_attachment_lock;
      ImageView ivAttachmentLock = rootView.findViewById(id);
      if (ivAttachmentLock == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView ivAttachmentType = rootView.findViewById(id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.tv_attachment_create_time;
      TextView tvAttachmentCreateTime = rootView.findViewById(id);
      if (tvAttachmentCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_attachment_size;
      TextView tvAttachmentSize = rootView.findViewById(id);
      if (tvAttachmentSize == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = rootView.findViewById(id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ModuleMineItemAttchmentListBinding((ConstraintLayout) rootView,
          attachmentBottomLine, ivAttachmentLock, ivAttachmentType, tvAttachmentCreateTime,
          tvAttachmentSize, tvAttachmentTitle);
    }
    // The numeric id is turned into its package:type/name resource name, so the thrown message
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
