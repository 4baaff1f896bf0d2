/*
 * Wraps the item_player_list layout: a RelativeLayout root with two images and a text view.
 * rlContainer is not looked up but is the root itself, so getRoot and that field return one
 * object. The inflate overloads build the tree and pass it to bind; bind looks up the three
 * children in order and throws naming the first missing one, so every field of a returned binding
 * is set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemPlayerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStates;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTag;

  private ItemPlayerListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStates,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlContainer, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivStates = ivStates;
    this.ivThumb = ivThumb;
    this.rlContainer = rlContainer;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root; attachToParent true is handled by addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the id of the missing view in it.
    missingId: {
      id = R.id.iv_states;
      ImageView ivStates = rootView.findViewById(id);
      if (ivStates == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      // The root layout doubles as the container
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The rlContainer step does no lookup and leaves id unchanged; id is reassigned here before
      // the tv_tag lookup, so a missing tv_tag is still the one reported.
      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rlContainer; the cast requires it to be a
      // RelativeLayout.
      return new ItemPlayerListBinding((RelativeLayout) rootView, ivStates, ivThumb, rlContainer,
          tvTag);
    }
    // Reached only through a break; the recorded id is rendered as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
