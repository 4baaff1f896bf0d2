/*
 * Binds the activity_camera layout's shutter ImageButton and CameraSurfaceView into final fields.
 * Both inflate methods inflate the layout and hand its root to bind. bind looks up btn_shutter
 * first and camera_surfaceview second, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.CameraSurfaceView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnShutter;

  @NonNull
  public final CameraSurfaceView cameraSurfaceview;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnShutter, @NonNull CameraSurfaceView cameraSurfaceview) {
    this.rootView = rootView;
    this.btnShutter = btnShutter;
    this.cameraSurfaceview = cameraSurfaceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while a non-null parent still
    // supplies its layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the view that was not found, which the
    // message below reports.
    missingId: {
      id = R.id.btn_shutter;
      ImageButton btnShutter = rootView.findViewById(id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.camera_surfaceview;
      CameraSurfaceView cameraSurfaceview = rootView.findViewById(id);
      if (cameraSurfaceview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityCameraBinding((RelativeLayout) rootView, btnShutter, cameraSurfaceview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
