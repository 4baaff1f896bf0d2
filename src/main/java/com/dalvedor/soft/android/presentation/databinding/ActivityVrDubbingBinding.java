/*
 * Binds the activity_vr_dubbing layout: the root ConstraintLayout plus thirteen children, each
 * held in a final field, among them a PlayerView, a PromptView, a SeekBar and two TextViews.
 * inflate creates the tree from the layout and delegates to bind. bind walks the thirteen ids in
 * declaration order and builds the binding only when every one resolves. A failure at any step
 * stops the walk and turns the current id into a NullPointerException, so a binding never exists
 * half filled.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.shortvideo.customview.PromptView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVrDubbingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDubbing;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView ivGiveUp;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final SeekBar sbDuration;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  private ActivityVrDubbingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDubbing, @NonNull ImageView ivBack, @NonNull ImageView ivGet,
      @NonNull ImageView ivGiveUp, @NonNull ImageView ivPrompt, @NonNull ImageView ivStart,
      @NonNull ImageView ivStop, @NonNull ImageView ivVoice, @NonNull PlayerView playerView,
      @NonNull PromptView promptView, @NonNull SeekBar sbDuration, @NonNull TextView tvMax,
      @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.clDubbing = clDubbing;
    this.ivBack = ivBack;
    this.ivGet = ivGet;
    this.ivGiveUp = ivGiveUp;
    this.ivPrompt = ivPrompt;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.ivVoice = ivVoice;
    this.playerView = playerView;
    this.promptView = promptView;
    this.sbDuration = sbDuration;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done below with addView so the returned root
    // is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_vr_dubbing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrDubbingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clDubbing;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so this id on a view of another class throws ClassCastException here.
      ConstraintLayout clDubbing = rootView.findViewById(id);
      if (clDubbing == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if ivGet is absent, clDubbing and ivBack resolve, this third lookup breaks out,
      // and the message names ivGet. Later ids such as ivStop are never checked, so a layout
      // lacking both reports only ivGet.
      id = R.id.ivGet;
      ImageView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.ivGiveUp;
      ImageView ivGiveUp = rootView.findViewById(id);
      if (ivGiveUp == null) {
        break missingId;
      }

      id = R.id.ivPrompt;
      ImageView ivPrompt = rootView.findViewById(id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.promptView;
      PromptView promptView = rootView.findViewById(id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.sbDuration;
      SeekBar sbDuration = rootView.findViewById(id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      return new ActivityVrDubbingBinding((ConstraintLayout) rootView, clDubbing, ivBack, ivGet,
          ivGiveUp, ivPrompt, ivStart, ivStop, ivVoice, playerView, promptView, sbDuration, tvMax,
          tvMin);
    }
    // Runs only after a break; id then holds the id that failed, turned by getResourceName into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
