/*
 * Wraps the dialog_comment layout's CardView root and the one ImageView that bind finds in it by
 * id. Both inflate overloads build the tree, optionally add it to a parent, and end in bind. bind
 * throws a NullPointerException naming the id when the image is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSuccessLogo;

  private DialogCommentBinding(@NonNull CardView rootView, @NonNull ImageView ivSuccessLogo) {
    this.rootView = rootView;
    this.ivSuccessLogo = ivSuccessLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root. parent only supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_success_logo;
      ImageView ivSuccessLogo = rootView.findViewById(id);
      if (ivSuccessLogo == null) {
        break missingId;
      }

      // The CardView cast runs after the lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogCommentBinding((CardView) rootView, ivSuccessLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
