/*
 * Holds typed references to the four views of one inflated list-item layout, found once by id so
 * callers can use the fields directly. Both inflate overloads end in bind, which either finds
 * every required view and builds the holder or throws, so a returned instance never has a missing
 * field. bind casts the root to ConstraintLayout, so the layout's top element must be one.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutShortvideoMaterialListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotstop;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSp;

  private LayoutShortvideoMaterialListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotstop, @NonNull RecyclerView rvTag, @NonNull TextView tvTitle,
      @NonNull View vSp) {
    this.rootView = rootView;
    this.ivHotstop = ivHotstop;
    this.rvTag = rvTag;
    this.tvTitle = tvTitle;
    this.vSp = vSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortvideoMaterialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortvideoMaterialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false so the parent only supplies layout params;
    // attaching, if asked, is done by addView below, and the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.layout_shortvideo_material_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortvideoMaterialListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // lookup order, and later views go unchecked.
    missingId: {
      id = R.id.iv_hotstop;
      ImageView ivHotstop = rootView.findViewById(id);
      if (ivHotstop == null) {
        break missingId;
      }

      // rvTag and tvTitle use ids from other R classes; findViewById compares only the integer, so
      // the layout's views must carry those exact values.
      id = com.dalvedor.soft.android.Presentation.R.id.rvTag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_sp;
      View vSp = rootView.findViewById(id);
      if (vSp == null) {
        break missingId;
      }

      return new LayoutShortvideoMaterialListItemBinding((ConstraintLayout) rootView, ivHotstop,
          rvTag, tvTitle, vSp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
