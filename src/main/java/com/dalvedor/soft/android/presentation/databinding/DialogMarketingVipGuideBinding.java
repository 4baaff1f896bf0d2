/*
 * Binds dialog_marketing_vip_guide. bind resolves the four required views by id and stops at the
 * first missing one with a NullPointerException naming it; otherwise it stores them together with
 * the LinearLayout root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for dialog_marketing_vip_guide: a LinearLayout root holding playerView, ivPlay, ivClose, tvStart.
 */
public final class DialogMarketingVipGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the PlayerView widget is kept; no player is created or attached here, so callers must set
   * one before playback.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvStart;

  private DialogMarketingVipGuideBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView playerView,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivClose,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.ivPlay = ivPlay;
    this.ivClose = ivClose;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketingVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketingVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after a detached inflate, which keeps root as the
    // layout root that bind expects; with a null parent, that addView would throw.
    View root = inflater.inflate(R.layout.dialog_marketing_vip_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketingVipGuideBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails the error reports the id that
    // failed rather than a later one.
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast requires the layout root to be a
      // LinearLayout.
      return new DialogMarketingVipGuideBinding((LinearLayout) rootView, playerView, ivPlay, ivClose, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
