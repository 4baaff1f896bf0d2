/*
 * Wraps the fragment_tracking layout so callers reach its nine child views through typed final
 * fields instead of repeated findViewById calls. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every one is found. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming the missing resource, so a returned binding never holds a
 * null field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class FragmentTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout mRlTrackingFollow;

  @NonNull
  public final RelativeLayout mRlTrackingLog;

  @NonNull
  public final TextView mTvTrackingFollow;

  @NonNull
  public final TextView mTvTrackingLog;

  @NonNull
  public final View mViewTrackingFollow;

  @NonNull
  public final View mViewTrackingLog;

  @NonNull
  public final TitleBar titleBar;

  private FragmentTrackingBinding(@NonNull LinearLayout rootView, @NonNull View center,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout mRlTrackingFollow,
      @NonNull RelativeLayout mRlTrackingLog, @NonNull TextView mTvTrackingFollow,
      @NonNull TextView mTvTrackingLog, @NonNull View mViewTrackingFollow,
      @NonNull View mViewTrackingLog, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.center = center;
    this.flContent = flContent;
    this.mRlTrackingFollow = mRlTrackingFollow;
    this.mRlTrackingLog = mRlTrackingLog;
    this.mTvTrackingFollow = mTvTrackingFollow;
    this.mTvTrackingLog = mTvTrackingLog;
    this.mViewTrackingFollow = mViewTrackingFollow;
    this.mViewTrackingLog = mViewTrackingLog;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the constructor call and jumps to the throw below,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mRlTrackingFollow;
      RelativeLayout mRlTrackingFollow = rootView.findViewById(id);
      if (mRlTrackingFollow == null) {
        break missingId;
      }

      id = R.id.mRlTrackingLog;
      RelativeLayout mRlTrackingLog = rootView.findViewById(id);
      if (mRlTrackingLog == null) {
        break missingId;
      }

      id = R.id.mTvTrackingFollow;
      TextView mTvTrackingFollow = rootView.findViewById(id);
      if (mTvTrackingFollow == null) {
        break missingId;
      }

      id = R.id.mTvTrackingLog;
      TextView mTvTrackingLog = rootView.findViewById(id);
      if (mTvTrackingLog == null) {
        break missingId;
      }

      id = R.id.mViewTrackingFollow;
      View mViewTrackingFollow = rootView.findViewById(id);
      if (mViewTrackingFollow == null) {
        break missingId;
      }

      id = R.id.mViewTrackingLog;
      View mViewTrackingLog = rootView.findViewById(id);
      if (mViewTrackingLog == null) {
        break missingId;
      }

      // The title bar id comes from the com.dalvedor.optimize R class rather than this package's
      // R, so the TitleBar in the layout must carry that id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentTrackingBinding((LinearLayout) rootView, center, flContent,
          mRlTrackingFollow, mRlTrackingLog, mTvTrackingFollow, mTvTrackingLog, mViewTrackingFollow,
          mViewTrackingLog, titleBar);
    }
    // For example, if fl_content is absent, id still equals R.id.fl_content here, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
