/*
 * Binds the fragment_shortvideo_material layout, a ConstraintLayout root holding a search
 * container, a RecyclerView, a SwipeRefreshLayout and a TabLayout, each exposed as a public final
 * field. inflate creates the tree detached, attaches it only when asked, then calls bind. bind
 * looks the four children up one at a time and stops at the first one it cannot find. A binding
 * exists only when all four were found, so callers can use the fields without null checks.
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

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentShortvideoMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument was found
   * and is non-null.
   */
  private FragmentShortvideoMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortvideoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortvideoMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the single attach point;
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shortvideo_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortvideoMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: llSearch, rvList, swipeRefresh, tabLayout. If both rvList and
    // tabLayout were absent, the exception would name rvList, because the block exits at the first
    // failure and id still holds that value.
    missingId: {
      // The llSearch and rvList ids come from com.dalvedor.dynamic.R, and the other two from
      // com.dalvedor.soft.android.Presentation.R, so changing an id in those classes changes what is
      // found here.
      id = com.dalvedor.dynamic.R.id.llSearch;
      ShapeLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentShortvideoMaterialBinding((ConstraintLayout) rootView, llSearch, rvList,
          swipeRefresh, tabLayout);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
