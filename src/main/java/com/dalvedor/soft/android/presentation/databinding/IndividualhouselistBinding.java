/*
 * Binds the individualhouselist layout, whose root is a LinearLayout, to nine typed child views.
 * These include a search view, a title bar, a pager, and a rent and a second-hand tab, each made
 * of a container, a label and a plain View. inflate creates the layout detached, adds it to the
 * parent only when asked, and passes the root to bind. bind resolves each child under that root in
 * a fixed order and throws at the first one it cannot find; otherwise it builds the binding
 * through the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NewSearchView;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class IndividualhouselistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewSearchView newSearchView;

  @NonNull
  public final RelativeLayout rlIndividualRent;

  @NonNull
  public final RelativeLayout rlIndividualSecond;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvIndividualRent;

  @NonNull
  public final TextView tvIndividualSecond;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View viewIndividualRent;

  @NonNull
  public final View viewIndividualSecond;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private and called only by bind once all nine lookups have returned non-null views.
   */
  private IndividualhouselistBinding(@NonNull LinearLayout rootView,
      @NonNull NewSearchView newSearchView, @NonNull RelativeLayout rlIndividualRent,
      @NonNull RelativeLayout rlIndividualSecond, @NonNull TitleBar titleBar,
      @NonNull TextView tvIndividualRent, @NonNull TextView tvIndividualSecond,
      @NonNull View viewIndividualRent, @NonNull View viewIndividualSecond,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.newSearchView = newSearchView;
    this.rlIndividualRent = rlIndividualRent;
    this.rlIndividualSecond = rlIndividualSecond;
    this.titleBar = titleBar;
    this.tvIndividualRent = tvIndividualRent;
    this.tvIndividualSecond = tvIndividualSecond;
    this.viewIndividualRent = viewIndividualRent;
    this.viewIndividualSecond = viewIndividualSecond;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualhouselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is used directly to add the
   * new root.
   */
  @NonNull
  public static IndividualhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent only as a source of layout parameters, so root is this
    // layout's LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.individualhouselist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout carrying all nine ids; a different root class fails the cast
   * in the return.
   */
  @NonNull
  public static IndividualhouselistBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // For example, if viewpager is the only id missing, the eight earlier lookups succeed and the
    // exception names the viewpager id.
    missingId: {
      id = R.id.newSearchView;
      NewSearchView newSearchView = rootView.findViewById(id);
      if (newSearchView == null) {
        break missingId;
      }

      id = R.id.rl_individual_rent;
      RelativeLayout rlIndividualRent = rootView.findViewById(id);
      if (rlIndividualRent == null) {
        break missingId;
      }

      id = R.id.rl_individual_second;
      RelativeLayout rlIndividualSecond = rootView.findViewById(id);
      if (rlIndividualSecond == null) {
        break missingId;
      }

      // title_bar is resolved through com.dalvedor.optimize.R, the same id the other title-bar
      // layouts here bind.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_individual_rent;
      TextView tvIndividualRent = rootView.findViewById(id);
      if (tvIndividualRent == null) {
        break missingId;
      }

      id = R.id.tv_individual_second;
      TextView tvIndividualSecond = rootView.findViewById(id);
      if (tvIndividualSecond == null) {
        break missingId;
      }

      id = R.id.view_individual_rent;
      View viewIndividualRent = rootView.findViewById(id);
      if (viewIndividualRent == null) {
        break missingId;
      }

      id = R.id.view_individual_second;
      View viewIndividualSecond = rootView.findViewById(id);
      if (viewIndividualSecond == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root is cast to LinearLayout to
      // match getRoot.
      return new IndividualhouselistBinding((LinearLayout) rootView, newSearchView, rlIndividualRent,
          rlIndividualSecond, titleBar, tvIndividualRent, tvIndividualSecond, viewIndividualRent,
          viewIndividualSecond, viewpager);
    }
    // The full resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
