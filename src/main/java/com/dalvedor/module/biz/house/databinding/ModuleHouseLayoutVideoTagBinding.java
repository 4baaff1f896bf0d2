/*
 * Holds a typed reference to the one TextView of a video tag layout under a ConstraintLayout root.
 * The inflate overloads load the layout and pass the root to bind. bind looks up that single view,
 * throws a NullPointerException naming it if it is absent, and casts the root.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutVideoTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvHouseTag;

  private ModuleHouseLayoutVideoTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvHouseTag) {
    this.rootView = rootView;
    this.mTvHouseTag = mTvHouseTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.module_house_layout_video_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutVideoTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.mTvHouseTag;
      TextView mTvHouseTag = rootView.findViewById(id);
      if (mTvHouseTag == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ModuleHouseLayoutVideoTagBinding((ConstraintLayout) rootView, mTvHouseTag);
    }
    // id can only be R.id.mTvHouseTag here, since the block makes a single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
