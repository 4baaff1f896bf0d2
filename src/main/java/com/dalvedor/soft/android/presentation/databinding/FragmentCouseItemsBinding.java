/*
 * Gives typed access to the course-items layout, whose placeholder-layout root holds a recycler
 * view. The inflate overloads create the tree and delegate to bind, which requires only the
 * recycler view to be present and throws naming it otherwise.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentCouseItemsBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderLayout rootView;

  /**
   * The same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final PlaceHolderLayout pvEmpty;

  @NonNull
  public final RecyclerView rvCourses;

  private FragmentCouseItemsBinding(@NonNull PlaceHolderLayout rootView,
      @NonNull PlaceHolderLayout pvEmpty, @NonNull RecyclerView rvCourses) {
    this.rootView = rootView;
    this.pvEmpty = pvEmpty;
    this.rvCourses = rvCourses;
  }

  @Override
  @NonNull
  public PlaceHolderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouseItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouseItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the parent must
    // be non-null, because the root is added to it directly afterwards.
    View root = inflater.inflate(R.layout.fragment_couse_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouseItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast has no null check, so a root of another type throws ClassCastException before the
      // recycler view is even searched for.
      PlaceHolderLayout pvEmpty = (PlaceHolderLayout) rootView;

      id = R.id.rv_courses;
      RecyclerView rvCourses = rootView.findViewById(R.id.rv_courses);
      if (rvCourses == null) {
        break missingId;
      }

      return new FragmentCouseItemsBinding((PlaceHolderLayout) rootView, pvEmpty, rvCourses);
    }
    // With a single lookup in the block, this path can only report rv_courses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
