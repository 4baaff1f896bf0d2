/*
 * Wraps an inflated dropdown_secondlist tree with a LinearLayout root and exposes a plain View and
 * a TextView. inflate creates the tree and passes its root to bind. bind finds both children by ID
 * before building the binding. A missing child makes bind throw a NullPointerException that names
 * its ID.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class DropdownSecondlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView simpleText;

  /**
   * Called only from bind when both children are non-null.
   */
  private DropdownSecondlistBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView simpleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.simpleText = simpleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownSecondlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownSecondlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView below rather than passed in, so bind receives this
    // layout's root; it requires a non-null parent when true.
    View root = inflater.inflate(R.layout.dropdown_secondlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownSecondlistBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.divider;
      // No cast here, so this lookup can fail only by returning null.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.simple_text;
      TextView simpleText = (TextView) rootView.findViewById(id);
      if (simpleText == null) {
        break missingId;
      }

      // If both children are absent, the exception names divider, since it is checked first.
      return new DropdownSecondlistBinding((LinearLayout) rootView, divider, simpleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
