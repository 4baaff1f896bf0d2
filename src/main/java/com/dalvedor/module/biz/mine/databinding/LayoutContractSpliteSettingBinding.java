/*
 * Binds a layout whose FrameLayout root holds one ShapeTextView, tvCheck. inflate builds the tree
 * and hands it to bind. bind either wraps the root and tvCheck in a new instance or throws
 * NullPointerException naming the missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * 分单
 */
public final class LayoutContractSpliteSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a ShapeTextView; a plain TextView under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvCheck;

  private LayoutContractSpliteSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvCheck) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractSpliteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractSpliteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; parent, if given, only supplies
    // LayoutParams, and is required non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contract_splite_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractSpliteSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvCheck;
      ShapeTextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutContractSpliteSettingBinding((FrameLayout) rootView, tvCheck);
    }
    // With one lookup, id here is always tvCheck's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
