/*
 * Wraps an inflated dialog_guide tree with a RelativeLayout root and exposes a Button, an
 * ImageView and the root again under a second name. inflate feeds its root to bind. bind looks up
 * the two children by ID and reuses the root for the third field without any lookup. A missing
 * child ends bind with a NullPointerException that names the ID.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCloseGuide;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlGuide;

  /**
   * Reached only from bind after both child lookups succeed.
   */
  private DialogGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btCloseGuide,
      @NonNull ImageView ivGuide, @NonNull RelativeLayout rlGuide) {
    this.rootView = rootView;
    this.btCloseGuide = btCloseGuide;
    this.ivGuide = ivGuide;
    this.rlGuide = rlGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded so that bind gets the layout's root, not the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    missingId: {
      // If both btCloseGuide and ivGuide are absent, the exception names btCloseGuide, since it is
      // checked first.
      id = R.id.btCloseGuide;
      Button btCloseGuide = (Button) rootView.findViewById(id);
      if (btCloseGuide == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = (ImageView) rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // There is no ID check here because the field is the root itself; only the cast can fail.
      RelativeLayout rlGuide = (RelativeLayout) rootView;

      return new DialogGuideBinding((RelativeLayout) rootView, btCloseGuide, ivGuide, rlGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds whichever of the two lookups failed, so the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
