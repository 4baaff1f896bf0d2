/*
 * Binds item_ai_clip_head, a FrameLayout with a select bar, a rounded head image, a preview image
 * and a time label. bind resolves the four children in field order, taking ID constants from three
 * different classes named R, and fails on the first one that findViewById cannot find. inflate
 * only creates the tree and hands its root to bind.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ItemAiClipHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout flSelectBar;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvTime;

  private ItemAiClipHeadBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeFrameLayout flSelectBar, @NonNull RoundedImageView ivHead,
      @NonNull ImageView ivPreview, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flSelectBar = flSelectBar;
    this.ivHead = ivHead;
    this.ivPreview = ivPreview;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching stays false so the inflated
    // root comes back for bind, and addView then attaches it if requested.
    View root = inflater.inflate(R.layout.item_ai_clip_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.flSelectBar;
      ShapeFrameLayout flSelectBar = rootView.findViewById(id);
      if (flSelectBar == null) {
        break missingId;
      }

      // ivHead's ID comes from com.dalvedor.module.biz.demand.R; findViewById matches by int
      // value, so the view in this layout must carry that same value.
      id = com.dalvedor.module.biz.demand.R.id.ivHead;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All four views were found; the root must be a FrameLayout for this cast to succeed.
      return new ItemAiClipHeadBinding((FrameLayout) rootView, flSelectBar, ivHead, ivPreview,
          tvTime);
    }
    // Example: if flSelectBar is found but ivHead is not, id still holds the ivHead ID from the
    // demand module, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
