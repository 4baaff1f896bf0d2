/*
 * Binds the fragment_shortvideo_mine layout, which exposes the same four child types as the
 * material binding: search container, list, refresh wrapper and tab strip, under a
 * ConstraintLayout root. Construction always goes through bind, either directly on an existing
 * tree or via inflate, which may also attach the tree to a parent. bind checks the children in
 * order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore has all fields set.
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

public final class FragmentShortvideoMineBinding implements ViewBinding {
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
   * Only bind calls this, after confirming every view exists, so every field is non-null for the
   * life of the binding.
   */
  private FragmentShortvideoMineBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentShortvideoMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortvideoMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so inflation never attaches by itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shortvideo_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortvideoMineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, carrying the
    // failing id in id.
    missingId: {
      id = com.dalvedor.dynamic.R.id.llSearch;
      ShapeLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // rvList, like llSearch, is resolved through com.dalvedor.dynamic.R rather than this package's
      // R.
      id = com.dalvedor.dynamic.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // swipeRefresh and tabLayout take their ids from com.dalvedor.soft.android.Presentation.R,
      // so this binding mixes two id sources.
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

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentShortvideoMineBinding((ConstraintLayout) rootView, llSearch, rvList,
          swipeRefresh, tabLayout);
    }
    // Converts the int id of the first missing view into its resource name, for example
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
