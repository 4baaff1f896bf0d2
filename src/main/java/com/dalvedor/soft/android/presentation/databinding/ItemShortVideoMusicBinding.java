/*
 * Holds direct references to the ten child views of the item_short_video_music layout and its
 * ConstraintLayout root, so callers reach them without repeating lookups. Either inflate overload
 * builds the layout and hands it to bind; callers that already have an inflated view call bind
 * themselves. bind looks up each child by ID in a fixed order and only then calls the private
 * constructor. It throws a NullPointerException naming the first ID not found, so a returned
 * binding never holds a null view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemShortVideoMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvUse;

  private ItemShortVideoMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivDownload, @NonNull ImageView ivMusic,
      @NonNull ImageView ivPlaying, @NonNull TextView tvAuthor, @NonNull TextView tvSuggestion,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ShapeTextView tvUse) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.ivMusic = ivMusic;
    this.ivPlaying = ivPlaying;
    this.tvAuthor = tvAuthor;
    this.tvSuggestion = tvSuggestion;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // here is always false and is done by addView below, so the same root view is returned
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_short_video_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching for it, so a break leaves the labeled block with
    // id naming the view that was not found. For example, if ivMusic is absent, the search stops
    // there and ivPlaying onward are never looked up.
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(R.id.ivCollect);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(R.id.ivDownload);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = rootView.findViewById(R.id.ivMusic);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      ImageView ivPlaying = rootView.findViewById(R.id.ivPlaying);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = rootView.findViewById(R.id.tvSuggestion);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ShapeTextView tvUse = rootView.findViewById(R.id.tvUse);
      if (tvUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ConstraintLayout, even if
      // every child was found.
      return new ItemShortVideoMusicBinding((ConstraintLayout) rootView, ivCollect, ivCover,
          ivDownload, ivMusic, ivPlaying, tvAuthor, tvSuggestion, tvTime, tvTitle, tvUse);
    }
    // getResourceName returns the ID's full package:type/entry name, so the message names the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
