/*
 * Wraps the plain option item, a ConstraintLayout root with one ImageView and one TextView. Each
 * inflate overload builds R.layout.module_house_item_more_normal and passes the root to bind. bind
 * returns a binding holding both views, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemMoreNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvChoose;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The constructor is private, so every instance comes from bind with mIvChoose and mTvTitle both
   * non-null.
   */
  private ModuleHouseItemMoreNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvChoose, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvChoose = mIvChoose;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemMoreNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemMoreNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent; a non-null
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.module_house_item_more_normal, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemMoreNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the missing view; code after the
    // block runs only on failure.
    missingId: {
      id = R.id.mIvChoose;
      // A view with this id that is not an ImageView throws a ClassCastException instead of
      // returning null.
      ImageView mIvChoose = rootView.findViewById(id);
      if (mIvChoose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new ModuleHouseItemMoreNormalBinding((ConstraintLayout) rootView, mIvChoose, mTvTitle);
    }
    // If mIvChoose is missing, the message ends with ":id/mIvChoose" and mTvTitle is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
