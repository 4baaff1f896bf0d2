/*
 * Inflates or wraps the video sample selection item layout and exposes its ConstraintLayout root
 * with a CheckBox, two ImageViews, a CardView, a VideoView and a container field. Both inflate
 * overloads end in bind. bind looks up five children by id and reuses the root as the container.
 * Any missing child stops bind with a NullPointerException naming its id. Because the container
 * and getRoot return the same object, layout changes made through one field are seen through the
 * other.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemSelectVideoSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbVideoSample;

  @NonNull
  public final ImageView ivItemVideoSample;

  @NonNull
  public final ImageView ivVideoSamplePlay;

  @NonNull
  public final CardView mCardView;

  /**
   * Holds the same ConstraintLayout that getRoot returns rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout vvContainer;

  /**
   * The VideoView is exposed as found; bind starts no playback and sets no video source.
   */
  @NonNull
  public final VideoView vvItemVideo;

  private ModuleHouseItemSelectVideoSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbVideoSample, @NonNull ImageView ivItemVideoSample,
      @NonNull ImageView ivVideoSamplePlay, @NonNull CardView mCardView,
      @NonNull ConstraintLayout vvContainer, @NonNull VideoView vvItemVideo) {
    this.rootView = rootView;
    this.cbVideoSample = cbVideoSample;
    this.ivItemVideoSample = ivItemVideoSample;
    this.ivVideoSamplePlay = ivVideoSamplePlay;
    this.mCardView = mCardView;
    this.vvContainer = vvContainer;
    this.vvItemVideo = vvItemVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemSelectVideoSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemSelectVideoSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_select_video_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemSelectVideoSampleBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break from any check leaves the right
    // id for the message after the block.
    int id;
    missingId: {
      id = R.id.cb_video_sample;
      CheckBox cbVideoSample = rootView.findViewById(id);
      if (cbVideoSample == null) {
        break missingId;
      }

      id = R.id.iv_item_video_sample;
      ImageView ivItemVideoSample = rootView.findViewById(id);
      if (ivItemVideoSample == null) {
        break missingId;
      }

      // For example, with both cb_video_sample and iv_item_video_sample present but
      // iv_video_sample_play absent, the exception names iv_video_sample_play and the remaining
      // lookups are skipped.
      id = R.id.iv_video_sample_play;
      ImageView ivVideoSamplePlay = rootView.findViewById(id);
      if (ivVideoSamplePlay == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      // The container is the root view itself
      ConstraintLayout vvContainer = (ConstraintLayout) rootView;

      // By this point the root has already been cast to ConstraintLayout. A root of another type
      // would have thrown ClassCastException at that cast, before this lookup and without the
      // missing-view message.
      id = R.id.vv_item_video;
      VideoView vvItemVideo = rootView.findViewById(id);
      if (vvItemVideo == null) {
        break missingId;
      }

      // The root is cast again here and is passed both as the root and as vvContainer, giving the
      // two fields one identity.
      return new ModuleHouseItemSelectVideoSampleBinding((ConstraintLayout) rootView, cbVideoSample,
          ivItemVideoSample, ivVideoSamplePlay, mCardView, vvContainer, vvItemVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
