/*
 * Binds four views of the capture layout on a ConstraintLayout root: a frame container, a back
 * image, an album text view and a title bar. Both inflate overloads go through bind. bind looks
 * the views up in declaration order and creates the binding only if all four are found. Ids for
 * two of the lookups come from other modules' R classes, but every search is still confined to the
 * given root. The first view that is not found ends the call with a NullPointerException naming
 * it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvAlbum;

  @NonNull
  public final RelativeLayout titleBar;

  private CaptureBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flMyContainer,
      @NonNull ImageView mIvBack, @NonNull TextView mTvAlbum, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.flMyContainer = flMyContainer;
    this.mIvBack = mIvBack;
    this.mTvAlbum = mTvAlbum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The attach step below calls addView on
    // it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, leaving id set to the missing view's id for the
    // error message.
    missingId: {
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = rootView.findViewById(id);
      if (flMyContainer == null) {
        break missingId;
      }

      // mIvBack's id comes from com.dalvedor.module.biz.find.R and titleBar's from
      // com.dalvedor.dynamic.R. findViewById matches only the numeric id and returns the first view
      // under rootView that carries it.
      id = com.dalvedor.module.biz.find.R.id.mIvBack;
      ImageView mIvBack = rootView.findViewById(id);
      if (mIvBack == null) {
        break missingId;
      }

      // This lookup goes back to the layout module's own R, unlike the ones on either side of it.
      id = R.id.mTvAlbum;
      TextView mTvAlbum = rootView.findViewById(id);
      if (mTvAlbum == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new CaptureBinding((ConstraintLayout) rootView, flMyContainer, mIvBack, mTvAlbum,
          titleBar);
    }
    // The id is resolved to its resource name so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
