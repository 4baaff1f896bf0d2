/*
 * Wraps the publish progress bar layout: a RelativeLayout root with a point view and a progress
 * view, both exposed as plain View. inflate creates the layout, and bind resolves the two ids in
 * order, throwing a NullPointerException that names the first missing one.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

@SuppressWarnings("all")
public final class ModuleHouseWidgetPublishProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so any widget kind works for this id without changes to the layout.
   */
  @NonNull
  public final View mViewPoint;

  @NonNull
  public final View mViewProgress;

  private ModuleHouseWidgetPublishProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull View mViewPoint, @NonNull View mViewProgress) {
    this.rootView = rootView;
    this.mViewPoint = mViewPoint;
    this.mViewProgress = mViewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseWidgetPublishProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseWidgetPublishProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_widget_publish_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseWidgetPublishProgressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mViewPoint;
      View mViewPoint = rootView.findViewById(id);
      if (mViewPoint == null) {
        break missingId;
      }

      id = R.id.mViewProgress;
      View mViewProgress = rootView.findViewById(id);
      if (mViewProgress == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ModuleHouseWidgetPublishProgressBarBinding((RelativeLayout) rootView, mViewPoint,
          mViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
