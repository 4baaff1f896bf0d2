/*
 * inflate turns the dialog_dalvedor_video_guide layout resource into a view tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up the four children in field order against
 * the ConstraintLayout root. It throws a NullPointerException naming the first id it cannot find.
 * The child ids are split between com.dalvedor.dynamic.R and
 * com.dalvedor.soft.android.Presentation.R, and the imported R supplies only the layout id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds dialog_dalvedor_video_guide's three images and its ExoPlayer PlayerView.
 */
public final class DialogDalvedorVideoGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Only the view is bound here: nothing in this class creates a player or attaches one to it.
   */
  @NonNull
  public final PlayerView playerView;

  private DialogDalvedorVideoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalvedorVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDalvedorVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is returned. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dalvedor_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDalvedorVideoGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.playerView;
      // A view with this id that is not a PlayerView throws ClassCastException at this assignment,
      // not the missing-view error.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      return new DialogDalvedorVideoGuideBinding((ConstraintLayout) rootView, ivClose, ivCover, ivPlay,
          playerView);
    }
    // id names the lookup that broke out, so the message identifies the absent view, for example
    // ivPlay when ivClose and ivCover were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
