/*
 * Binds the item_house_video layout, a ConstraintLayout row holding four image views and three
 * text views. Two of them, ivUnUpload and tvTag, are typed as their AppCompat classes, so the
 * views in the layout must be those classes or subclasses. bind resolves the seven children in
 * declaration order and throws for the first missing one; inflation always ends in bind.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemHouseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDisplayInWebsite;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivUnUpload;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final TextView videoDuration;

  /**
   * Private; instances come only from bind after every view is found.
   */
  private ItemHouseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivDisplayInWebsite, @NonNull ImageView ivPlay,
      @NonNull AppCompatImageView ivUnUpload, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvTag, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDisplayInWebsite = ivDisplayInWebsite;
    this.ivPlay = ivPlay;
    this.ivUnUpload = ivUnUpload;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is this layout's top view; attaching to parent happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_house_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseVideoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break leaves id set to the missing view's id; full success returns from inside the block.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDisplayInWebsite;
      ImageView ivDisplayInWebsite = rootView.findViewById(id);
      if (ivDisplayInWebsite == null) {
        break missingId;
      }

      // The field names differ from the ids here: ivPlay, ivUnUpload, tvTag and videoDuration are
      // found by the ids iv_play, iv_un_upload, tv_tag and video_duration.
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_un_upload;
      AppCompatImageView ivUnUpload = rootView.findViewById(id);
      if (ivUnUpload == null) {
        break missingId;
      }

      // This id comes from another R class; lookup works only if its integer matches the layout's
      // id.
      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups.
      return new ItemHouseVideoBinding((ConstraintLayout) rootView, imageView, ivDisplayInWebsite,
          ivPlay, ivUnUpload, tvDesc, tvTag, videoDuration);
    }
    // Names the first absent view; e.g. if iv_play is missing, imageView and ivDisplayInWebsite
    // pass and the message names iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
