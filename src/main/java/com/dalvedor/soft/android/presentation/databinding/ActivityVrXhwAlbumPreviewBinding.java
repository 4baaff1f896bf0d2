/*
 * Inflates or wraps one layout and exposes a panorama player, two image views, the root constraint
 * layout and a relative layout as non-null fields. Both inflate overloads end in bind. bind
 * resolves each view by id in field order, then either builds the object through the private
 * constructor or throws, naming the first view it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.bralelor.easypanorama.library.player.HZPanoImagePlayer;

public final class ActivityVrXhwAlbumPreviewBinding implements ViewBinding {
  /**
   * Same object as mParent, since bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HZPanoImagePlayer mHzPlayer;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvInfo;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final RelativeLayout mRlSave;

  private ActivityVrXhwAlbumPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HZPanoImagePlayer mHzPlayer, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvInfo, @NonNull ConstraintLayout mParent,
      @NonNull RelativeLayout mRlSave) {
    this.rootView = rootView;
    this.mHzPlayer = mHzPlayer;
    this.mIvBack = mIvBack;
    this.mIvInfo = mIvInfo;
    this.mParent = mParent;
    this.mRlSave = mRlSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrXhwAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrXhwAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout parameters
    // from parent without adding it. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vr_xhw_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrXhwAlbumPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it by name.
    int id;
    missingId: {
      id = R.id.mHzPlayer;
      HZPanoImagePlayer mHzPlayer = rootView.findViewById(id);
      if (mHzPlayer == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.find.R.id.mIvBack;
      ImageView mIvBack = rootView.findViewById(id);
      if (mIvBack == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mIvInfo;
      ImageView mIvInfo = rootView.findViewById(id);
      if (mIvInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is another view type. It runs before the mRlSave
      // lookup, so such a root fails here even when mRlSave is absent.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = com.dalvedor.soft.android.Presentation.R.id.mRlSave;
      RelativeLayout mRlSave = rootView.findViewById(id);
      if (mRlSave == null) {
        break missingId;
      }

      return new ActivityVrXhwAlbumPreviewBinding((ConstraintLayout) rootView, mHzPlayer, mIvBack,
          mIvInfo, mParent, mRlSave);
    }
    // Reached only by a break. If both mIvBack and mRlSave are absent, the message names mIvBack,
    // because it was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
