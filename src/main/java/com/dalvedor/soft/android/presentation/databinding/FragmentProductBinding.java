/*
 * Binds the fragment_product layout to typed references to its ConstraintLayout root, a
 * SwipeRefreshLayout and a RecyclerView. The inflate overloads create the view tree and delegate
 * to bind. bind finds the refresh layout first and then the list, returning a binding only when
 * both exist. If either is missing it throws, naming the first absent ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Called only from bind with non-null views, so refreshLayout and rvList are always set on any
   * instance.
   */
  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. A true attachToParent then adds
    // the root through addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The refresh layout's ID is taken from the com.dalvedor.soft.android.Presentation R class,
      // which the layout must use for this lookup to find it.
      id = com.dalvedor.soft.android.Presentation.R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // rvList's ID comes from the com.dalvedor.dynamic R class. The layout must use that resource
      // for the lookup to succeed.
      id = com.dalvedor.dynamic.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(com.dalvedor.dynamic.R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires fragment_product's root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new FragmentProductBinding((ConstraintLayout) rootView, refreshLayout, rvList);
    }
    // After a break, id names the failed lookup, e.g. R.id.rvList when the refresh layout was
    // found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
