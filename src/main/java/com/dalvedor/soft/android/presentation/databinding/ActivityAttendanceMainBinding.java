/*
 * Wraps the attendance main screen's LinearLayout root together with a FragmentTabHost, a
 * FrameLayout, a plain View and a NoScrollViewPager. inflate builds the layout and hands its root
 * to bind, which finds the four views by ID in that order. It throws NullPointerException naming
 * the first one that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAttendanceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentTabHost tabBottom;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final View viewDiver;

  @NonNull
  public final NoScrollViewPager vpContainer;

  private ActivityAttendanceMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentTabHost tabBottom, @NonNull FrameLayout tabContent, @NonNull View viewDiver,
      @NonNull NoScrollViewPager vpContainer) {
    this.rootView = rootView;
    this.tabBottom = tabBottom;
    this.tabContent = tabContent;
    this.viewDiver = viewDiver;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView just below is called on it.
    View root = inflater.inflate(R.layout.activity_attendance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.tab_bottom;
      // A view with this ID that is not a FragmentTabHost fails this assignment with
      // ClassCastException.
      FragmentTabHost tabBottom = rootView.findViewById(id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.view_diver;
      // Typed as plain View, so this lookup fails only if the ID is absent.
      View viewDiver = rootView.findViewById(id);
      if (viewDiver == null) {
        break missingId;
      }

      id = R.id.vp_container;
      NoScrollViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAttendanceMainBinding((LinearLayout) rootView, tabBottom, tabContent,
          viewDiver, vpContainer);
    }
    // Names the resource of the ID set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
