/*
 * Gives typed access to the three child views of the module_mine_activity_bought_course layout
 * under a LinearLayout root: a RecyclerView, a TitleBar and a TabLayout. inflate builds the layout
 * and passes the root to bind. bind finds each child by id and throws with the resource name of
 * the first one missing. Only a complete set reaches the private constructor.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Each field is final and is set once by the private constructor.
 */
public final class ModuleMineActivityBoughtCourseBinding implements ViewBinding {
  /**
   * The outer LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBoughtCourseList;

  @NonNull
  public final TitleBar titleBarBoughtCourse;

  @NonNull
  public final TabLayout tlTabBoughtCourse;

  /**
   * Reachable only from bind, which has already checked each view for null.
   */
  private ModuleMineActivityBoughtCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBoughtCourseList, @NonNull TitleBar titleBarBoughtCourse,
      @NonNull TabLayout tlTabBoughtCourse) {
    this.rootView = rootView;
    this.rvBoughtCourseList = rvBoughtCourseList;
    this.titleBarBoughtCourse = titleBarBoughtCourse;
    this.tlTabBoughtCourse = tlTabBoughtCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityBoughtCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, so the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityBoughtCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.module_mine_activity_bought_course, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout, since the constructor call casts
   * it.
   */
  @NonNull
  public static ModuleMineActivityBoughtCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The RecyclerView is checked first. If it is absent, the error names rvBoughtCourseList
      // even when the other two views are also missing.
      id = R.id.rvBoughtCourseList;
      RecyclerView rvBoughtCourseList = rootView.findViewById(id);
      if (rvBoughtCourseList == null) {
        break missingId;
      }

      // The layout id uses underscores (title_bar_bought_course) while the field is camel case. A
      // rename must update the layout id and this reference together.
      id = R.id.title_bar_bought_course;
      TitleBar titleBarBoughtCourse = rootView.findViewById(id);
      if (titleBarBoughtCourse == null) {
        break missingId;
      }

      id = R.id.tl_tab_bought_course;
      // The element must be com.dalvedor.android.ui.widget.tab.TabLayout or a subclass. Another
      // TabLayout class makes the cast throw.
      TabLayout tlTabBoughtCourse = rootView.findViewById(id);
      if (tlTabBoughtCourse == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast here throws ClassCastException
      // for any root that is not a LinearLayout.
      return new ModuleMineActivityBoughtCourseBinding((LinearLayout) rootView, rvBoughtCourseList,
          titleBarBoughtCourse, tlTabBoughtCourse);
    }
    // Resolves the failed id to its resource name for the message. An unresolvable id throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
