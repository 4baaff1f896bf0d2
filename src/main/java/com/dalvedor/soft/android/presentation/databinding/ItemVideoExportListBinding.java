/*
 * Holds the views of the item_video_export_list layout: a ConstraintLayout root, a SquareImageView
 * and three TextViews. inflate builds the view tree and hands it to bind. bind finds each child by
 * id in a fixed order and fails fast on the first one that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.SquareImageView;

public final class ItemVideoExportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root. bind takes it by casting the root rather than by a
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SquareImageView ivPic;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView videoDuration;

  private ItemVideoExportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull SquareImageView ivPic,
      @NonNull TextView tvCheck, @NonNull TextView tvTag, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivPic = ivPic;
    this.tvCheck = tvCheck;
    this.tvTag = tvTag;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoExportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoExportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching the view. The view is added only when asked, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_video_export_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoExportListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in the order iv_pic, tv_check, tv_tag, video_duration. If iv_pic is found but
      // tv_check is not, id still holds R.id.tv_check at the break, so the message names tv_check
      // and the last two are never looked up.
      id = R.id.iv_pic;
      SquareImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      return new ItemVideoExportListBinding((ConstraintLayout) rootView, constraintLayout, ivPic,
          tvCheck, tvTag, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
