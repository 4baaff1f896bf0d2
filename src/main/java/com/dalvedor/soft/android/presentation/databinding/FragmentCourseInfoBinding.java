/*
 * Wraps the inflated course-info layout so callers reach its scroll container, web view and
 * placeholder through typed fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves the children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first one that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentCourseInfoBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderLayout rootView;

  @NonNull
  public final NestedScrollView container;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final PlaceHolderLayout pvEmpty;

  @NonNull
  public final WebView wvInfo;

  private FragmentCourseInfoBinding(@NonNull PlaceHolderLayout rootView,
      @NonNull NestedScrollView container, @NonNull PlaceHolderLayout pvEmpty,
      @NonNull WebView wvInfo) {
    this.rootView = rootView;
    this.container = container;
    this.pvEmpty = pvEmpty;
    this.wvInfo = wvInfo;
  }

  @Override
  @NonNull
  public PlaceHolderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root the parent's layout parameters;
    // attaching happens separately below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.container;
      NestedScrollView container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      // The root itself must be a PlaceHolderLayout; any other root type fails with
      // ClassCastException rather than with the missing-view exception.
      PlaceHolderLayout pvEmpty = (PlaceHolderLayout) rootView;

      id = R.id.wv_info;
      WebView wvInfo = rootView.findViewById(R.id.wv_info);
      if (wvInfo == null) {
        break missingId;
      }

      return new FragmentCourseInfoBinding((PlaceHolderLayout) rootView, container, pvEmpty,
          wvInfo);
    }
    // Reached only through a break, so id holds the last resource looked up and found null, for
    // example wv_info when the container exists but the web view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
