/*
 * Gives typed access to the five views of the activity_ai_make layout under a ConstraintLayout
 * root. inflate creates the layout and forwards the root to bind. bind finds each view by id in a
 * fixed order and returns them together in one instance. If any view is absent, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.shortvideo.view.AIMakeBottomView;

/**
 * Instances are built only by bind, because the constructor is private.
 */
public final class ActivityAiMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIMakeBottomView bottomView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAiMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIMakeBottomView bottomView, @NonNull LinearLayout llIndicator,
      @NonNull TitleBar titleBar, @NonNull TextView tvTips, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.llIndicator = llIndicator;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root instead of parent.
    // When attachToParent is true the root is then added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_ai_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMakeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id holds the id of the latest lookup, so a break reports exactly the view that failed. For
    // example, with viewPager absent, the first four lookups pass and the exception names
    // viewPager, the last id set.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.bottomView;
      // If the view under this id has another class, the implicit cast throws ClassCastException
      // rather than breaking out.
      AIMakeBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The root cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAiMakeBinding((ConstraintLayout) rootView, bottomView, llIndicator,
          titleBar, tvTips, viewPager);
    }
    // getResourceName converts the numeric id into its package, type and entry name, which makes
    // the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
