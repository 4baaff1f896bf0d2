/*
 * Wraps the letter_list_container layout, whose root is itself a ListView, in a binding object.
 * Both inflate overloads create the view without attaching it, add it to the parent only when
 * asked, and then pass the root to bind, which checks it for null and casts it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

 public final class LetterListContainerBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private LetterListContainerBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment in this method; with true and
    // a parent, the inflater would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.letter_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LetterListContainerBinding((ListView) rootView);
  }
}
