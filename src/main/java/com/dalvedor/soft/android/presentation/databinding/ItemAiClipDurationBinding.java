/*
 * Binds item_ai_clip_duration, a LinearLayout with an ImageView and a TextView child. bind
 * resolves both children by ID in order, stops at the first one missing, and otherwise packs them
 * with the root into an immutable holder.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemAiClipDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvContent;

  private ItemAiClipDurationBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflated root, not the parent, is returned and bound; the
    // parent still supplies its layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_clip_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipDurationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A break skips the return, so the code after the block runs only when a lookup failed, and id
    // then holds that lookup's ID.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The ID comes from com.dalvedor.dynamic.R; findViewById matches on its int value.
      id = com.dalvedor.dynamic.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ItemAiClipDurationBinding((LinearLayout) rootView, iv, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
