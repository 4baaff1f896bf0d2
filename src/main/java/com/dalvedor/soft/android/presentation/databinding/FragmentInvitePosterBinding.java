package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_invite_poster.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentInvitePosterBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code R.id.clContainer} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The {@code R.id.ivPoster} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RoundedImageView ivPoster;

  /**
   * The {@code R.id.ivQRCode} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ImageView ivQRCode;

  /**
   * Private so that instances exist only after bind() has found all three views.
   */
  private FragmentInvitePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RoundedImageView ivPoster,
      @NonNull ImageView ivQRCode) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivPoster = ivPoster;
    this.ivQRCode = ivQRCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, then added by hand. The parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitePosterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // clContainer and ivPoster are looked up through com.dalvedor.dynamic.R, and ivQRCode through
      // com.dalvedor.soft.android.Presentation.R. Each ID must be the one actually set in the
      // inflated layout, or findViewById returns null.
      id = com.dalvedor.dynamic.R.id.clContainer;
      ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.ivPoster;
      // The cast throws ClassCastException if the view with this ID is a plain ImageView rather
      // than a RoundedImageView.
      RoundedImageView ivPoster = (RoundedImageView) rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivQRCode;
      ImageView ivQRCode = (ImageView) rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new FragmentInvitePosterBinding((ConstraintLayout) rootView, clContainer, ivPoster,
          ivQRCode);
    }
    // id still holds the first ID that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
