/*
 * Binds the marker_map_district layout, a FrameLayout root holding a ConstraintLayout and a
 * TextView, to final fields. Inflation goes through the three-argument inflate into bind, which
 * checks the two ids in order and either builds the binding or throws, naming the first missing
 * id.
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

public final class MarkerMapDistrictBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClDistrictMarker;

  @NonNull
  public final TextView mTvDistrictContent;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private MarkerMapDistrictBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClDistrictMarker, @NonNull TextView mTvDistrictContent) {
    this.rootView = rootView;
    this.mClDistrictMarker = mClDistrictMarker;
    this.mTvDistrictContent = mTvDistrictContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerMapDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created standalone, so its layout_ attributes
    // are not turned into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerMapDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_map_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerMapDistrictBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If mClDistrictMarker is found but mTvDistrictContent is not, control leaves this block with
    // id equal to R.id.mTvDistrictContent, and the exception message then reports it by resource
    // name.
    missingId: {
      id = R.id.mClDistrictMarker;
      ConstraintLayout mClDistrictMarker = rootView.findViewById(id);
      if (mClDistrictMarker == null) {
        break missingId;
      }

      id = R.id.mTvDistrictContent;
      TextView mTvDistrictContent = rootView.findViewById(id);
      if (mTvDistrictContent == null) {
        break missingId;
      }

      return new MarkerMapDistrictBinding((FrameLayout) rootView, mClDistrictMarker,
          mTvDistrictContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
