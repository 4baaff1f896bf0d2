/*
 * Binds the marker_map_community layout, whose root is a FrameLayout, to three final fields: a
 * ConstraintLayout, a TextView and a plain View. The inflate overloads inflate the layout and
 * defer to bind, which looks the three views up by id in order and fails on the first one that is
 * absent. getRoot hands back the FrameLayout.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class MarkerMapCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClCommunityMarker;

  @NonNull
  public final TextView mTvCommunityContent;

  @NonNull
  public final View mViewTriangle;

  private MarkerMapCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClCommunityMarker, @NonNull TextView mTvCommunityContent,
      @NonNull View mViewTriangle) {
    this.rootView = rootView;
    this.mClCommunityMarker = mClCommunityMarker;
    this.mTvCommunityContent = mTvCommunityContent;
    this.mViewTriangle = mViewTriangle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerMapCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerMapCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent without
    // adding it. The addView step below attaches it only when asked, and parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.marker_map_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerMapCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the lookup that failed, for example R.id.mTvCommunityContent when
    // that TextView is absent, and the exception names that value.
    missingId: {
      id = R.id.mClCommunityMarker;
      ConstraintLayout mClCommunityMarker = rootView.findViewById(id);
      if (mClCommunityMarker == null) {
        break missingId;
      }

      id = R.id.mTvCommunityContent;
      TextView mTvCommunityContent = rootView.findViewById(id);
      if (mTvCommunityContent == null) {
        break missingId;
      }

      id = R.id.mViewTriangle;
      View mViewTriangle = rootView.findViewById(id);
      if (mViewTriangle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a FrameLayout.
      return new MarkerMapCommunityBinding((FrameLayout) rootView, mClCommunityMarker,
          mTvCommunityContent, mViewTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
