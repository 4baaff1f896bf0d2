/*
 * Binds the fragment_poster_image layout to typed references to its RelativeLayout root, a
 * ViewPager and a TextView. The inflate overloads build the layout and pass its root to bind. bind
 * looks up both children by ID and returns an instance only when each is found; otherwise it
 * throws, naming the first missing ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentPosterImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvIndex;

  /**
   * Reached only from bind once both lookups are non-null, so neither field can be null.
   */
  private FragmentPosterImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager mViewPager, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poster_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager ID is taken from the com.dalvedor.module.biz.demand R class, so the layout must
      // carry that exact resource ID.
      id = com.dalvedor.module.biz.demand.R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(com.dalvedor.module.biz.demand.R.id.mViewPager);
      if (mViewPager == null) {
        break missingId;
      }

      // tvIndex's ID is taken from the com.dalvedor.soft.android.Presentation R class, and the
      // layout must carry that resource for the lookup to succeed.
      id = com.dalvedor.soft.android.Presentation.R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tvIndex);
      if (tvIndex == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new FragmentPosterImageBinding((RelativeLayout) rootView, mViewPager, tvIndex);
    }
    // Reached only after a break, when id holds the ID whose lookup returned null; it is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
