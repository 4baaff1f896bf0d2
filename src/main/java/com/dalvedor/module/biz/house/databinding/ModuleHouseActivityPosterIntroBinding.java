/*
 * Binds the ImageView, TitleBar and TextView of the module_house_activity_poster_intro layout to
 * final public fields under a ConstraintLayout root. inflate hands the root to bind, which refuses
 * to build a binding unless all three IDs resolve.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityPosterIntroBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView mIvIntro;

  public final TitleBar mTitleBar;

  public final TextView mTvIntro;

  private ModuleHouseActivityPosterIntroBinding(ConstraintLayout rootView, ImageView mIvIntro,
      TitleBar mTitleBar, TextView mTvIntro) {
    this.rootView = rootView;
    this.mIvIntro = mIvIntro;
    this.mTitleBar = mTitleBar;
    this.mTvIntro = mTvIntro;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModuleHouseActivityPosterIntroBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  public static ModuleHouseActivityPosterIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.module_house_activity_poster_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleHouseActivityPosterIntroBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order mIvIntro, mTitleBar, mTvIntro. If mTitleBar is absent, the break
    // leaves id at R.id.mTitleBar and mTvIntro is skipped.
    missingId: {
      id = R.id.mIvIntro;
      ImageView mIvIntro = rootView.findViewById(id);
      if (mIvIntro == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      TextView mTvIntro = rootView.findViewById(id);
      if (mTvIntro == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ModuleHouseActivityPosterIntroBinding((ConstraintLayout) rootView, mIvIntro,
          mTitleBar, mTvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name makes a missing view fail at bind time, not at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
