/*
 * Holds typed references to the three child views of R.layout.module_mine_activity_three_frame and
 * to its ConstraintLayout root. Either inflate overload creates the tree and hands it to bind.
 * bind resolves the navigation bar, the title bar and the pager in that order. It either returns a
 * complete instance or throws, naming the first absent ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.collegehome.BottomThreeNavigation;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * The private constructor means only bind builds instances, so the three public fields are never
 * null.
 */
public final class ModuleMineActivityThreeFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomThreeNavigation collegeCourseNavigationBar;

  @NonNull
  public final TitleBar collegeHomeTitleBar;

  @NonNull
  public final NoScrollViewPager collegeMainViewpager;

  private ModuleMineActivityThreeFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomThreeNavigation collegeCourseNavigationBar,
      @NonNull TitleBar collegeHomeTitleBar, @NonNull NoScrollViewPager collegeMainViewpager) {
    this.rootView = rootView;
    this.collegeCourseNavigationBar = collegeCourseNavigationBar;
    this.collegeHomeTitleBar = collegeHomeTitleBar;
    this.collegeMainViewpager = collegeMainViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityThreeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityThreeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent yet returns
    // the root itself; attaching, if asked, is done explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_activity_three_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants; an ID found on a view of another class
   * fails with ClassCastException on assignment, not with the missing-view error below.
   */
  @NonNull
  public static ModuleMineActivityThreeFrameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.college_course_navigation_bar;
      BottomThreeNavigation collegeCourseNavigationBar = rootView.findViewById(id);
      if (collegeCourseNavigationBar == null) {
        break missingId;
      }

      id = R.id.college_home_title_bar;
      TitleBar collegeHomeTitleBar = rootView.findViewById(id);
      if (collegeHomeTitleBar == null) {
        break missingId;
      }

      id = R.id.college_main_viewpager;
      NoScrollViewPager collegeMainViewpager = rootView.findViewById(id);
      if (collegeMainViewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast runs only after all three lookups
      // succeed.
      return new ModuleMineActivityThreeFrameBinding((ConstraintLayout) rootView,
          collegeCourseNavigationBar, collegeHomeTitleBar, collegeMainViewpager);
    }
    // Reached only through break, with id naming the view that was not found; that ID is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
