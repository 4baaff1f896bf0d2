/*
 * Binds one layout resource to a holder of its RelativeLayout root and two plain View children.
 * Both inflate overloads end in bind, which either finds both children or throws naming the
 * missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineWidgetCertificationProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View mViewPoint;

  @NonNull
  public final View mViewProgress;

  private ModuleMineWidgetCertificationProgressBarBinding(@NonNull RelativeLayout rootView,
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
  public static ModuleMineWidgetCertificationProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineWidgetCertificationProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_widget_certification_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineWidgetCertificationProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mViewPoint is searched first, so if both children are absent the message names mViewPoint,
      // not mViewProgress.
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

      // Both children are untyped Views, so the only cast that can fail in bind is this one, which
      // requires a RelativeLayout root.
      return new ModuleMineWidgetCertificationProgressBarBinding((RelativeLayout) rootView,
          mViewPoint, mViewProgress);
    }
    // A missing child is reported as NullPointerException with the resource name of its id
    // appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
