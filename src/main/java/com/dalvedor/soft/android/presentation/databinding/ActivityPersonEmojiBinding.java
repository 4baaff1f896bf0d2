/*
 * Gives typed access to the RecyclerView and TitleBar of the activity_person_emoji layout, whose
 * root is a LinearLayout. The inflate methods create the view tree and hand it to bind, which
 * finds both children by id and fails if either is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityPersonEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmojiList;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPersonEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmojiList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvEmojiList = rvEmojiList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent can still supply
    // layout parameters. Attaching happens on the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_person_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonEmojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: the list first, then the title bar. The first one not found stops the
    // block with id still set to its value.
    missingId: {
      id = R.id.rv_emoji_list;
      RecyclerView rvEmojiList = rootView.findViewById(id);
      if (rvEmojiList == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPersonEmojiBinding((LinearLayout) rootView, rvEmojiList, titleBar);
    }
    // The resource name of the failing id goes into the message, so it reads as a named entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
