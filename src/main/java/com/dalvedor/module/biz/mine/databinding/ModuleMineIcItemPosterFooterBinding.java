/*
 * Holds the ConstraintLayout root of a small layout together with its single TextView; bind
 * creates the holder once the text view is found, and either inflate overload inflates the
 * resource first and then calls bind.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineIcItemPosterFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvFooter;

  private ModuleMineIcItemPosterFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvFooter) {
    this.rootView = rootView;
    this.mTvFooter = mTvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineIcItemPosterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineIcItemPosterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent then decides whether to call addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_ic_item_poster_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and mTvFooter may be the root itself or any descendant.
   */
  @NonNull
  public static ModuleMineIcItemPosterFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.mTvFooter;
      TextView mTvFooter = rootView.findViewById(id);
      if (mTvFooter == null) {
        break missingId;
      }

      return new ModuleMineIcItemPosterFooterBinding((ConstraintLayout) rootView, mTvFooter);
    }
    // Reached only when mTvFooter is absent; the id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
