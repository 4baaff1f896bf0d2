/*
 * Binds the splash_layout layout, a RelativeLayout root with a skip button, an image, a
 * LinearLayout of indicator points and a ViewPager, to typed fields. Inflation goes through bind,
 * which looks up each view by ID and builds the binding only if all four exist. Otherwise it
 * throws a NullPointerException naming the first missing ID. The binding holds no state beyond
 * these final references, which a caller wires up after inflating.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.presentation.R;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSplashSkip;

  @NonNull
  public final ImageView ivLeftReadMore;

  @NonNull
  public final LinearLayout splashPointLayout;

  @NonNull
  public final ViewPager splashViewPager;

  private SplashLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSplashSkip,
      @NonNull ImageView ivLeftReadMore, @NonNull LinearLayout splashPointLayout,
      @NonNull ViewPager splashViewPager) {
    this.rootView = rootView;
    this.btnSplashSkip = btnSplashSkip;
    this.ivLeftReadMore = ivLeftReadMore;
    this.splashPointLayout = splashPointLayout;
    this.splashViewPager = splashViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller must attach getRoot and the root's layout
    // attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_splash_skip;
      // Each lookup's result is cast to the declared type on assignment, so a view with this ID
      // that is not a Button throws ClassCastException.
      Button btnSplashSkip = rootView.findViewById(id);
      if (btnSplashSkip == null) {
        break missingId;
      }

      id = R.id.iv_left_read_more;
      ImageView ivLeftReadMore = rootView.findViewById(id);
      if (ivLeftReadMore == null) {
        break missingId;
      }

      id = R.id.splash_point_layout;
      LinearLayout splashPointLayout = rootView.findViewById(id);
      if (splashPointLayout == null) {
        break missingId;
      }

      id = R.id.splash_view_pager;
      // The pager is looked up last, so it is reported missing only when the three views before it
      // were found.
      ViewPager splashViewPager = rootView.findViewById(id);
      if (splashViewPager == null) {
        break missingId;
      }

      // All four views exist here; a root that is not a RelativeLayout fails this cast.
      return new SplashLayoutBinding((RelativeLayout) rootView, btnSplashSkip, ivLeftReadMore,
          splashPointLayout, splashViewPager);
    }
    // The name is resolved from the ID that caused the break, giving a readable resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
