/*
 * Binds the item_vr_thumb_horizon_image layout: a ConstraintLayout root with an ImageView and a
 * TextView under it. bind finds the two children by id, imageView first and then tv_tag, and
 * throws with the resource name of the first missing one. It then returns the children together
 * with the root, which it also exposes as vrThumbContaienr.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemVrThumbHorizonImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTag;

  /**
   * vrThumbContaienr is not a separate child. bind fills it with the root cast to
   * ConstraintLayout, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout vrThumbContaienr;

  private ItemVrThumbHorizonImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvTag,
      @NonNull ConstraintLayout vrThumbContaienr) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvTag = tvTag;
    this.vrThumbContaienr = vrThumbContaienr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrThumbHorizonImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrThumbHorizonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point, so the returned view is the
    // inflated root. It is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vr_thumb_horizon_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrThumbHorizonImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // This cast runs after both lookups. A layout missing a child therefore throws the
      // missing-view exception before any ClassCastException from a wrong root type.
      ConstraintLayout vrThumbContaienr = (ConstraintLayout) rootView;

      return new ItemVrThumbHorizonImageBinding((ConstraintLayout) rootView, imageView, tvTag,
          vrThumbContaienr);
    }
    // If only tv_tag is absent, id still holds that id, and the message ends with its full
    // resource name, such as ":id/tv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
