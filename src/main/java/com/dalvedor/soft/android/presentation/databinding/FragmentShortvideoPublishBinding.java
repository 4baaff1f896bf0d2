/*
 * Binds the fragment_shortvideo_publish layout, exposing its ConstraintLayout root and a single
 * NoScrollViewPager. inflate creates the tree, attaches it only when attachToParent is true, and
 * then hands it to bind. bind resolves the pager by id and throws a NullPointerException naming
 * the id if the pager is absent, so a returned binding always has the pager set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentShortvideoPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked the pager for null.
   */
  private FragmentShortvideoPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortvideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortvideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView below rather than by the inflater; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shortvideo_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortvideoPublishBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup control leaves this block with id still set, and the code after the block
    // builds the error message from it.
    missingId: {
      // The id is read from com.dalvedor.soft.android.Presentation.R, not this package's R.
      id = com.dalvedor.soft.android.Presentation.R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentShortvideoPublishBinding((ConstraintLayout) rootView, viewpager);
    }
    // getResourceName gives a readable name for the missing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
