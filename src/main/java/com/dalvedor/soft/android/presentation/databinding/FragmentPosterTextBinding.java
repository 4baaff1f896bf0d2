/*
 * Binds the fragment_poster_text layout to typed references to its LinearLayout root, a ViewPager
 * and a TextView. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves both children by ID and constructs the binding only if both exist, otherwise it throws
 * with the missing resource's name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentPosterTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private, so instances come only from bind, after both views have been found non-null.
   */
  private FragmentPosterTextBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mViewPager,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching yields the new root with LayoutParams built for
    // that parent. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poster_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As in the image variant, the pager ID comes from the com.dalvedor.module.biz.demand R
      // class, and the layout must use that exact resource.
      id = com.dalvedor.module.biz.demand.R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(com.dalvedor.module.biz.demand.R.id.mViewPager);
      if (mViewPager == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tvIndex);
      if (tvIndex == null) {
        break missingId;
      }

      // The root of fragment_poster_text must be a LinearLayout for this cast to succeed.
      return new FragmentPosterTextBinding((LinearLayout) rootView, mViewPager, tvIndex);
    }
    // id still holds whichever lookup failed first, pager or index, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
