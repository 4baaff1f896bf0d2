/*
 * Binds a ConstraintLayout root and four required children: a Button, a nested ConstraintLayout, a
 * RecyclerView and a TitleBar. The objects are immutable and can only be built through bind,
 * because the constructor is private. The two inflate methods differ only in whether a parent
 * supplies layout params and receives the new root. Every path reaches bind, which either returns
 * a binding with all fields set or throws.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivitySelectVideoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtSelect;

  /**
   * This is a child ConstraintLayout found by id, distinct from the root, which is held privately
   * and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final RecyclerView rvSelectVideoCover;

  @NonNull
  public final TitleBar titleBar;

  private ModuleHouseActivitySelectVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtSelect, @NonNull ConstraintLayout mClBottom,
      @NonNull RecyclerView rvSelectVideoCover, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mBtSelect = mBtSelect;
    this.mClBottom = mClBottom;
    this.rvSelectVideoCover = rvSelectVideoCover;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching first, then calling addView, leaves bind the same root view in
    // both cases. With a null parent the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.module_house_activity_select_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. If both mBtSelect and
      // titleBar are absent, only mBtSelect is reported, because id still holds its value when the
      // block is left.
      id = R.id.mBtSelect;
      Button mBtSelect = rootView.findViewById(id);
      if (mBtSelect == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = rootView.findViewById(id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.rv_select_video_cover;
      RecyclerView rvSelectVideoCover = rootView.findViewById(id);
      if (rvSelectVideoCover == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties the binding to that root type; the returned object keeps
      // the exact views found above.
      return new ModuleHouseActivitySelectVideoCoverBinding((ConstraintLayout) rootView, mBtSelect,
          mClBottom, rvSelectVideoCover, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a null return, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
