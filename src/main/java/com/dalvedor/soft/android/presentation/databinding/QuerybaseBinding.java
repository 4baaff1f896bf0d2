/*
 * Binds the querybase layout under a LinearLayout root: a TitleBar, a middle section, a title
 * text, a down-arrow image and a NoScrollViewPager. inflate creates the tree, optionally attaches
 * it to a parent and defers to bind. bind looks up five ids in order and either returns the
 * binding or throws, naming the first one missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class QuerybaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuArrowDown;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout titleMiddle;

  @NonNull
  public final TextView tvTitle;

  /**
   * NoScrollViewPager comes from the sdk ui module; bind requires the view with this id to be that
   * class or a subclass, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  private QuerybaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuArrowDown,
      @NonNull TitleBar titleBar, @NonNull LinearLayout titleMiddle, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivMenuArrowDown = ivMenuArrowDown;
    this.titleBar = titleBar;
    this.titleMiddle = titleMiddle;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuerybaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerybaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root itself, which bind casts;
    // attaching is a separate step so that both paths return a binding of the same root.
    View root = inflater.inflate(R.layout.querybase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerybaseBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_menu_arrow_down;
      ImageView ivMenuArrowDown = rootView.findViewById(id);
      if (ivMenuArrowDown == null) {
        break missingId;
      }

      // Ids in this method come from four R classes: this module's, optimize, dynamic and
      // Presentation. Each one must match an id actually used in the querybase layout, or the
      // lookup returns null and bind throws.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_middle;
      LinearLayout titleMiddle = rootView.findViewById(id);
      if (titleMiddle == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id is read from com.dalvedor.soft.android.Presentation.R as it stands, a different
      // class from the R imported at the top.
      id = com.dalvedor.soft.android.Presentation.R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, after every lookup has succeeded.
      return new QuerybaseBinding((LinearLayout) rootView, ivMenuArrowDown, titleBar, titleMiddle,
          tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
