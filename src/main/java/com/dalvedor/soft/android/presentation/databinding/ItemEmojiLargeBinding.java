/*
 * Wraps the item_emoji_large layout, a LinearLayout root with one required ImageView, iv_emoji.
 * inflate creates the tree, and bind checks that the image exists before building the holder.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemEmojiLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  private ItemEmojiLargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_emoji_large, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiLargeBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; on null, the id is resolved to its resource name for
    // the message.
    ImageView ivEmoji = (ImageView) rootView.findViewById(R.id.iv_emoji);
    if (ivEmoji == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_emoji);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a LinearLayout, else it throws ClassCastException.
    return new ItemEmojiLargeBinding((LinearLayout) rootView, ivEmoji);
  }
}
