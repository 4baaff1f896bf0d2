/*
 * Binds the item_my_colleague_title layout, a FrameLayout root with one TextView, so callers get
 * that text view without a lookup. inflate creates the tree and passes it to bind, which finds the
 * text view by id and throws if it is absent.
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

/**
 * 我的同事标题
 */
public final class ItemMyColleagueTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMyColleagueTitle;

  private ItemMyColleagueTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMyColleagueTitle) {
    this.rootView = rootView;
    this.tvMyColleagueTitle = tvMyColleagueTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyColleagueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyColleagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than the parent; attaching, when requested,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_colleague_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyColleagueTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only leave tvMyColleagueTitle in id.
    missingId: {
      id = R.id.tvMyColleagueTitle;
      TextView tvMyColleagueTitle = rootView.findViewById(id);
      if (tvMyColleagueTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new ItemMyColleagueTitleBinding((FrameLayout) rootView, tvMyColleagueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
