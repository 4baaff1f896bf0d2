/*
 * Wraps the card_cell layout, whose root is a CheckableLayout with no child views bound. The
 * binding therefore holds only the root, and bind does no id lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.CheckableLayout;

public final class CardCellBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  private CardCellBinding(@NonNull CheckableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the layout params here. It must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCellBinding bind(@NonNull View rootView) {
    // The only check is for a null root, which throws a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckableLayout fails this cast with ClassCastException.
    return new CardCellBinding((CheckableLayout) rootView);
  }
}
