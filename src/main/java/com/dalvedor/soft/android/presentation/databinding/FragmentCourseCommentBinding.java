/*
 * Gives typed access to the ConstraintLayout root of fragment_course_comment and to the
 * ProgressBar and WebView it contains. The inflate overloads inflate the layout and pass it to
 * bind. bind looks up mProgressBar first and mWebView second. It returns a binding only when both
 * are present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentCourseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final WebView mWebView;

  private FragmentCourseCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar mProgressBar, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no container and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id comes from com.dalvedor.soft.android.Presentation.R, while mWebView uses the imported
      // R.
      id = com.dalvedor.soft.android.Presentation.R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mWebView;
      // Reached only after mProgressBar was found; the view under mWebView must be a WebView or a
      // subclass for the assignment to hold.
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; both child fields are non-null at this point.
      return new FragmentCourseCommentBinding((ConstraintLayout) rootView, mProgressBar, mWebView);
    }
    // With mProgressBar missing, mWebView is never looked up and the message names mProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
