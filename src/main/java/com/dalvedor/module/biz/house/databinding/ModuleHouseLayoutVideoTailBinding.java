/*
 * Holds typed references to the avatar image and the two text views of the
 * module_house_layout_video_tail layout, under a ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view to bind directly. bind looks each view up by id and either returns a fully
 * populated instance or throws, so every field of a returned instance is non-null.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutVideoTailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoTailAvatar;

  @NonNull
  public final TextView tvExternalTitle;

  @NonNull
  public final TextView tvVideoTailName;

  private ModuleHouseLayoutVideoTailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoTailAvatar, @NonNull TextView tvExternalTitle,
      @NonNull TextView tvVideoTailName) {
    this.rootView = rootView;
    this.ivVideoTailAvatar = ivVideoTailAvatar;
    this.tvExternalTitle = tvExternalTitle;
    this.tvVideoTailName = tvVideoTailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutVideoTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutVideoTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, so bind receives
    // the root, while a non-null parent still lets the root's layout attributes become layout
    // params. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_house_layout_video_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutVideoTailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_video_tail_avatar;
      ImageView ivVideoTailAvatar = rootView.findViewById(id);
      if (ivVideoTailAvatar == null) {
        break missingId;
      }

      id = R.id.tv_external_title;
      TextView tvExternalTitle = rootView.findViewById(id);
      if (tvExternalTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_tail_name;
      TextView tvVideoTailName = rootView.findViewById(id);
      if (tvVideoTailName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; calling bind on another root type
      // throws ClassCastException even when all three ids are found.
      return new ModuleHouseLayoutVideoTailBinding((ConstraintLayout) rootView, ivVideoTailAvatar,
          tvExternalTitle, tvVideoTailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
