/*
 * Holds typed references to a ConstraintLayout root and its Button, inner ConstraintLayout,
 * RecyclerView and TitleBar, all resolved once when the binding is built. Callers obtain an
 * instance from inflate, which creates the layout and optionally adds it to a parent, or from bind
 * on an existing view. bind is the single place where ids are resolved and checked, and the
 * constructor only stores what bind found.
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

/**
 * Every public field is final and non-null, so after construction the view references cannot
 * change or be reassigned.
 */
public final class ModuleHouseActivitySelectVideoSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtSelect;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final RecyclerView rvSelectVideoSample;

  @NonNull
  public final TitleBar titleBar;

  private ModuleHouseActivitySelectVideoSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtSelect, @NonNull ConstraintLayout mClBottom,
      @NonNull RecyclerView rvSelectVideoSample, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mBtSelect = mBtSelect;
    this.mClBottom = mClBottom;
    this.rvSelectVideoSample = rvSelectVideoSample;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoSampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoSampleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned by the inflater is the layout's top view, not the parent. That root is
    // what gets added and bound, whether or not a parent is given.
    View root = inflater.inflate(R.layout.module_house_activity_select_video_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivitySelectVideoSampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.mBtSelect;
      // Assigning the result to Button makes the generic findViewById cast at this point, so a
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      Button mBtSelect = rootView.findViewById(id);
      if (mBtSelect == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = rootView.findViewById(id);
      if (mClBottom == null) {
        break missingId;
      }

      // Reaching this lookup means mBtSelect and mClBottom were both found. A miss here reports
      // rv_select_video_sample alone.
      id = R.id.rv_select_video_sample;
      RecyclerView rvSelectVideoSample = rootView.findViewById(id);
      if (rvSelectVideoSample == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The binding is constructed only after all four views are known to be present, which keeps
      // the NonNull promise of each field.
      return new ModuleHouseActivitySelectVideoSampleBinding((ConstraintLayout) rootView, mBtSelect,
          mClBottom, rvSelectVideoSample, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
