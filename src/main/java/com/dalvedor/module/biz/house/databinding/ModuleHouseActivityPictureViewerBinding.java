/*
 * Binds the TitleBar, the TextView and the ViewPager of the module_house_activity_picture_viewer
 * layout, under a LinearLayout root, to final public fields. inflate builds the view tree, and
 * bind resolves the three IDs, throwing a NullPointerException for the first one absent.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityPictureViewerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TitleBar picTitleBar;

  public final TextView tvPicturesCount;

  public final ViewPager vpPictureList;

  private ModuleHouseActivityPictureViewerBinding(LinearLayout rootView, TitleBar picTitleBar,
      TextView tvPicturesCount, ViewPager vpPictureList) {
    this.rootView = rootView;
    this.picTitleBar = picTitleBar;
    this.tvPicturesCount = tvPicturesCount;
    this.vpPictureList = vpPictureList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModuleHouseActivityPictureViewerBinding inflate(LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  public static ModuleHouseActivityPictureViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_house_activity_picture_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleHouseActivityPictureViewerBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still naming it. If only vpPictureList is missing, the
    // first two lookups pass and the message names vpPictureList.
    missingId: {
      id = R.id.picTitleBar;
      TitleBar picTitleBar = rootView.findViewById(id);
      if (picTitleBar == null) {
        break missingId;
      }

      id = R.id.tvPicturesCount;
      TextView tvPicturesCount = rootView.findViewById(id);
      if (tvPicturesCount == null) {
        break missingId;
      }

      id = R.id.vpPictureList;
      ViewPager vpPictureList = rootView.findViewById(id);
      if (vpPictureList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ModuleHouseActivityPictureViewerBinding((LinearLayout) rootView, picTitleBar,
          tvPicturesCount, vpPictureList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
