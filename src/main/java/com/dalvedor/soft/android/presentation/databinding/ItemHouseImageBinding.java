/*
 * Binds item_house_image to five child views under a ConstraintLayout root: four ImageViews and
 * one TextView. inflate builds the tree, adds it to the parent only when attachToParent is true,
 * and passes the root to bind. bind looks the views up in a fixed order and stops at the first one
 * missing, throwing a NullPointerException with that id's resource name. It builds a binding only
 * when all five views are found.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemHouseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView ivDisplayInWebsite;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final TextView tvDesc;

  private ItemHouseImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgTitle, @NonNull ImageView ivDisplayInWebsite,
      @NonNull ImageView ivSurvey, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgTitle = imgTitle;
    this.ivDisplayInWebsite = ivDisplayInWebsite;
    this.ivSurvey = ivSurvey;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only for layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_house_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImageBinding bind(@NonNull View rootView) {
    // id holds the id being searched for, so the exception after the block reports exactly the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.ivDisplayInWebsite;
      ImageView ivDisplayInWebsite = rootView.findViewById(id);
      if (ivDisplayInWebsite == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = rootView.findViewById(id);
      if (ivSurvey == null) {
        break missingId;
      }

      // This id comes from com.dalvedor.dynamic.R, not this module's R. The view in item_house_image
      // must carry that id, or bind fails on this lookup.
      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHouseImageBinding((ConstraintLayout) rootView, imageView, imgTitle,
          ivDisplayInWebsite, ivSurvey, tvDesc);
    }
    // This is reached only through a break. Example: if the first three views exist and iv_survey
    // does not, id still holds R.id.iv_survey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
