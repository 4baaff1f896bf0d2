/*
 * Wraps the activity_vr_new_preview layout in a typed holder whose one public field is the
 * panorama player view found by ID. Both inflate overloads end in bind. bind looks the player up
 * under the root and either builds the holder or throws an exception that names the missing ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.bralelor.easypanorama.library.player.HZPanoImagePlayer;

public final class ActivityVrNewPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HZPanoImagePlayer mHzPlayer;

  private ActivityVrNewPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HZPanoImagePlayer mHzPlayer) {
    this.rootView = rootView;
    this.mHzPlayer = mHzPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrNewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrNewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new layout root rather than the parent, so
    // bind receives the layout's own root. The parent still supplies layout params. Attaching is
    // left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vr_new_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrNewPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      HZPanoImagePlayer mHzPlayer = rootView.findViewById(R.id.mHzPlayer);
      if (mHzPlayer == null) {
        id = R.id.mHzPlayer;
        break missingId;
      }

      return new ActivityVrNewPreviewBinding((ConstraintLayout) rootView, mHzPlayer);
    }
    // getResourceName turns the numeric ID into a "package:id/mHzPlayer" style string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
