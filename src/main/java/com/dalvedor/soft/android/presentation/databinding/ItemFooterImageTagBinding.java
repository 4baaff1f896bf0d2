/*
 * Holds the item_footer_image_tag layout: a FrameLayout root with one required TextView, tvFooter.
 * inflate builds the tree, and bind verifies that the text view is present before the holder is
 * created.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemFooterImageTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFooter;

  private ItemFooterImageTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterImageTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterImageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.item_footer_image_tag, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterImageTagBinding bind(@NonNull View rootView) {
    TextView tvFooter = (TextView) rootView.findViewById(R.id.tvFooter);
    if (tvFooter == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvFooter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException unless the root is a FrameLayout.
    return new ItemFooterImageTagBinding((FrameLayout) rootView, tvFooter);
  }
}
