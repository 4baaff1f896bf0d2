/*
 * Holds typed references to the views of the layout_poster_mine_motto_select layout: a
 * LinearLayout root containing a RecyclerView and a TitleBar. Both inflate overloads end in bind,
 * which looks each child up by id and either builds the object through the private constructor or
 * throws NullPointerException naming the first id it cannot find. As a result, every public field
 * is set exactly once and is non-null for the life of the object.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutPosterMineMottoSelectBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot; bind searches for the two public
   * views from here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mottoSelectRv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private LayoutPosterMineMottoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mottoSelectRv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mottoSelectRv = mottoSelectRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterMineMottoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterMineMottoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the root's layout attributes
    // without attaching it. Attaching happens on the next line instead, so attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_poster_mine_motto_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterMineMottoSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.motto_select_rv;
      RecyclerView mottoSelectRv = rootView.findViewById(id);
      if (mottoSelectRv == null) {
        break missingId;
      }

      // This id comes from com.dalvedor.optimize.R, so the title bar in the layout must carry that
      // exact resource.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LayoutPosterMineMottoSelectBinding((LinearLayout) rootView, mottoSelectRv,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
