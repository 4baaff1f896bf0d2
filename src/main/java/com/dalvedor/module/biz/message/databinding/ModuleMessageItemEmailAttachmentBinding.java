/*
 * Maps an attachment-row layout whose root is a ConstraintLayout onto typed references for two
 * image views and a text view. The inflate methods inflate the layout and delegate to bind, which
 * can also wrap a root inflated elsewhere. bind resolves each id in turn and returns the immutable
 * holder only when all three exist; if one is absent it throws a NullPointerException naming that
 * id.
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

public final class ModuleMessageItemEmailAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAttachment;

  @NonNull
  public final ImageView mIvAttachmentMore;

  @NonNull
  public final TextView mTvAttachmentName;

  /**
   * Private, so every instance comes from bind with all three children confirmed non-null.
   */
  private ModuleMessageItemEmailAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAttachment, @NonNull ImageView mIvAttachmentMore,
      @NonNull TextView mTvAttachmentName) {
    this.rootView = rootView;
    this.mIvAttachment = mIvAttachment;
    this.mIvAttachmentMore = mIvAttachmentMore;
    this.mTvAttachmentName = mTvAttachmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must give the root LayoutParams when adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, is returned; a true attachToParent
    // with a null parent then fails in addView.
    View root = inflater.inflate(R.layout.module_message_item_email_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemEmailAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If several ids are missing, only the first checked is reported: mIvAttachment, then
    // mIvAttachmentMore, then mTvAttachmentName.
    missingId: {
      id = R.id.mIvAttachment;
      // findViewById infers the requested type, so a view of another class under this id throws
      // ClassCastException here instead of taking the missing-view path.
      ImageView mIvAttachment = rootView.findViewById(id);
      if (mIvAttachment == null) {
        break missingId;
      }

      id = R.id.mIvAttachmentMore;
      ImageView mIvAttachmentMore = rootView.findViewById(id);
      if (mIvAttachmentMore == null) {
        break missingId;
      }

      id = R.id.mTvAttachmentName;
      TextView mTvAttachmentName = rootView.findViewById(id);
      if (mTvAttachmentName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, even when all three
      // children were found.
      return new ModuleMessageItemEmailAttachmentBinding((ConstraintLayout) rootView,
          mIvAttachment, mIvAttachmentMore, mTvAttachmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
