/*
 * Binds the image browse screen, whose root is a ConstraintLayout holding a TitleBar, three
 * TextViews and a HackyViewPager. inflate builds activity_image_browse, and bind finds each child
 * by id before constructing the binding. A missing child stops bind with a NullPointerException
 * naming the first missing id. A root of another type fails the ConstraintLayout cast, which comes
 * after the lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.HackyViewPager;

public final class ActivityImageBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvEditImg;

  @NonNull
  public final TextView tvSetTitleImg;

  @NonNull
  public final HackyViewPager vpImage;

  /**
   * Private; only bind constructs instances, after verifying each view is non-null.
   */
  private ActivityImageBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddTag, @NonNull TextView tvEditImg,
      @NonNull TextView tvSetTitleImg, @NonNull HackyViewPager vpImage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAddTag = tvAddTag;
    this.tvEditImg = tvEditImg;
    this.tvSetTitleImg = tvSetTitleImg;
    this.vpImage = vpImage;
  }

  /**
   * Returns the ConstraintLayout passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root stays detached.
   */
  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws from addView.
   */
  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, so bind receives it rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrowseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if tvEditImg is absent, id holds its value when
    // the block is left, and tvSetTitleImg and vp_image are not checked.
    missingId: {
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvAddTag;
      TextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvEditImg;
      TextView tvEditImg = rootView.findViewById(id);
      if (tvEditImg == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSetTitleImg;
      TextView tvSetTitleImg = rootView.findViewById(id);
      if (tvSetTitleImg == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.vp_image;
      // The view under vp_image must be a HackyViewPager or a subclass, or this assignment throws
      // ClassCastException.
      HackyViewPager vpImage = rootView.findViewById(id);
      if (vpImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityImageBrowseBinding((ConstraintLayout) rootView, titleBar, tvAddTag,
          tvEditImg, tvSetTitleImg, vpImage);
    }
    // Reached only by a break; the message carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
