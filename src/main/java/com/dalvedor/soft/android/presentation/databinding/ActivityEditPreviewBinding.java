/*
 * Binds the activity_edit_preview layout, a ConstraintLayout root holding a VideoView, a row of
 * image controls and a time label, to typed fields. inflate creates the tree and calls bind, which
 * finds seven children by ID and throws NullPointerException naming the first one that is missing.
 * The field parent is not looked up; it is the root itself, so parent and getRoot() refer to the
 * same object.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.video.view.widget.VideoView;

public final class ActivityEditPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreviewButton;

  @NonNull
  public final ImageButton ibPreviewStop;

  @NonNull
  public final ImageView ivPreviewBack;

  @NonNull
  public final ImageView ivPreviewExport;

  @NonNull
  public final ImageView ivPreviewMusic;

  /**
   * The same object as rootView; both names point at the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvPreviewTime;

  @NonNull
  public final VideoView videoView;

  /**
   * The root arrives twice from bind's return, once as rootView and once as parent.
   */
  private ActivityEditPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewButton, @NonNull ImageButton ibPreviewStop,
      @NonNull ImageView ivPreviewBack, @NonNull ImageView ivPreviewExport,
      @NonNull ImageView ivPreviewMusic, @NonNull ConstraintLayout parent,
      @NonNull TextView tvPreviewTime, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clPreviewButton = clPreviewButton;
    this.ibPreviewStop = ibPreviewStop;
    this.ivPreviewBack = ivPreviewBack;
    this.ivPreviewExport = ivPreviewExport;
    this.ivPreviewMusic = ivPreviewMusic;
    this.parent = parent;
    this.tvPreviewTime = tvPreviewTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cl_preview_button;
      ConstraintLayout clPreviewButton = rootView.findViewById(id);
      if (clPreviewButton == null) {
        break missingId;
      }

      id = R.id.ib_preview_stop;
      ImageButton ibPreviewStop = rootView.findViewById(id);
      if (ibPreviewStop == null) {
        break missingId;
      }

      id = R.id.iv_preview_back;
      ImageView ivPreviewBack = rootView.findViewById(id);
      if (ivPreviewBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_export;
      ImageView ivPreviewExport = rootView.findViewById(id);
      if (ivPreviewExport == null) {
        break missingId;
      }

      id = R.id.iv_preview_music;
      ImageView ivPreviewMusic = rootView.findViewById(id);
      if (ivPreviewMusic == null) {
        break missingId;
      }

      // The root is assigned directly instead of being found by ID, so no null check is needed and
      // id keeps the previous ID; a non-ConstraintLayout root fails here with ClassCastException
      // before the later lookups.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_preview_time;
      TextView tvPreviewTime = rootView.findViewById(id);
      if (tvPreviewTime == null) {
        break missingId;
      }

      // This is the last lookup; if only videoView is absent, the six earlier checks pass and the
      // exception names videoView.
      id = com.dalvedor.soft.android.Presentation.R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityEditPreviewBinding((ConstraintLayout) rootView, clPreviewButton,
          ibPreviewStop, ivPreviewBack, ivPreviewExport, ivPreviewMusic, parent, tvPreviewTime,
          videoView);
    }
    // id holds the ID whose lookup returned null, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
