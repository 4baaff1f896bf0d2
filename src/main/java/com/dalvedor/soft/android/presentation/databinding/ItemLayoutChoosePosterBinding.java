/*
 * Binds the ImageButtons ivItemExtra and ivItemPoster of the item_layout_choose_poster layout,
 * using the same two IDs as the choose-image binding but a separate layout resource. inflate
 * creates the tree and hands it to bind. bind either returns a holder with a RelativeLayout root
 * or throws, naming the first ID not found.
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

public final class ItemLayoutChoosePosterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton ivItemExtra;

  public final ImageButton ivItemPoster;

  private ItemLayoutChoosePosterBinding(RelativeLayout rootView, ImageButton ivItemExtra,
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
  public static ItemLayoutChoosePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent and never attaches, so the returned root has no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutChoosePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater resolve layout params against it. The
    // explicit addView below attaches only when asked, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_choose_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutChoosePosterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups stop at the first failure. For example, a found iv_item_extra with a missing
    // iv_item_poster leaves id holding the poster ID for the message.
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

      // Every lookup passed at this point. A top view that is not a RelativeLayout still throws
      // ClassCastException.
      return new ItemLayoutChoosePosterBinding((RelativeLayout) rootView, ivItemExtra,
          ivItemPoster);
    }
    // The missing ID is reported by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
