/*
 * Wraps the tracking-type item, a single TextView that serves as both the root and the tvItem
 * field. Because the root is the whole layout, bind does no id lookup; it only checks for null and
 * casts.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemTrackingTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private ItemTrackingTypeBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout parameters apply, then attaches by hand. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tracking_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackingTypeBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so this check makes a null root fail
    // at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem and rootView end up as the same object. A root of any other view class throws
    // ClassCastException here.
    TextView tvItem = (TextView) rootView;

    return new ItemTrackingTypeBinding((TextView) rootView, tvItem);
  }
}
