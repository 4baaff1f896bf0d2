/*
 * Wraps the card_item_simple layout, whose root is a single CheckedTextView with no children
 * bound. The binding holds just that view, and bind performs no id lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CardItemSimpleBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private CardItemSimpleBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params here. If attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.card_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSimpleBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CheckedTextView throws ClassCastException at this cast.
    return new CardItemSimpleBinding((CheckedTextView) rootView);
  }
}
