/*
 * Binds the two ImageButtons ivItemExtra and ivItemPoster of the item_layout_choose_image layout,
 * whose top view must be a RelativeLayout. Both inflate overloads end in bind. bind looks up
 * iv_item_extra and then iv_item_poster, and returns the holder only when both exist; otherwise it
 * throws with the missing ID's name.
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

public final class ItemLayoutChooseImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton ivItemExtra;

  public final ImageButton ivItemPoster;

  private ItemLayoutChooseImageBinding(RelativeLayout rootView, ImageButton ivItemExtra,
      ImageButton ivItemPoster) {
    this.rootView = rootView;
    this.ivItemExtra = ivItemExtra;
    this.ivItemPoster = ivItemPoster;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater does not add the view itself. When attachToParent is true
    // the next step adds it once, so a null parent with true fails at that call.
    View root = inflater.inflate(R.layout.item_layout_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutChooseImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The first missing ID wins. If iv_item_extra is absent the block exits at once with id set to
    // it, and iv_item_poster is not searched.
    missingId: {
      id = R.id.iv_item_extra;
      ImageButton ivItemExtra = rootView.findViewById(id);
      if (ivItemExtra == null) {
        break missingId;
      }

      id = R.id.iv_item_poster;
      ImageButton ivItemPoster = rootView.findViewById(id);
      if (ivItemPoster == null) {
        break missingId;
      }

      // With both buttons found, the cast to RelativeLayout is the only remaining check and throws
      // ClassCastException on any other top view type.
      return new ItemLayoutChooseImageBinding((RelativeLayout) rootView, ivItemExtra, ivItemPoster);
    }
    // getResourceName produces a readable ID name, so the message identifies the view that broke
    // the check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
