/*
 * Gives typed access to the four views of the layout module_find_shortvideo_vr, including the
 * custom types ShapeLinearLayout and VRFilterLayout, under a ConstraintLayout root. inflate builds
 * the tree and calls bind. bind resolves each child by ID in order and throws on the first absent
 * one, so the fields are never null once the binding is built.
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

import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.shortvideo.filter.filtertitile.VRFilterLayout;

public final class ModuleFindShortvideoVrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final VRFilterLayout vrFilter;

  private ModuleFindShortvideoVrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull VRFilterLayout vrFilter) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.vrFilter = vrFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindShortvideoVrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindShortvideoVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; attaching, if asked, is done by addView next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_find_shortvideo_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindShortvideoVrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llSearch;
      // ShapeLinearLayout here and VRFilterLayout below must be the actual view types under these
      // IDs, or the assignment throws ClassCastException instead of taking the missing-view path.
      ShapeLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vrFilter;
      VRFilterLayout vrFilter = rootView.findViewById(id);
      if (vrFilter == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ModuleFindShortvideoVrBinding((ConstraintLayout) rootView, llSearch, rvList,
          swipeRefresh, vrFilter);
    }
    // Resolves the ID of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
