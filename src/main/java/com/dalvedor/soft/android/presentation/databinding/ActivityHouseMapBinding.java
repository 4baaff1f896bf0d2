/*
 * Binds the house map screen. inflate builds activity_house_map, and bind looks up a CardView, an
 * ImageView, two TextViews and a TitleBar under the root LinearLayout, then passes them to the
 * private constructor. A null lookup makes bind throw a NullPointerException naming the first
 * missing id, so a returned binding never has a null field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityHouseMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView clContainer;

  @NonNull
  public final ImageView mIvMapNavigation;

  @NonNull
  public final TextView mTvMapDescription;

  @NonNull
  public final TextView mTvMapTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityHouseMapBinding(@NonNull LinearLayout rootView, @NonNull CardView clContainer,
      @NonNull ImageView mIvMapNavigation, @NonNull TextView mTvMapDescription,
      @NonNull TextView mTvMapTitle, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.mIvMapNavigation = mIvMapNavigation;
    this.mTvMapDescription = mTvMapDescription;
    this.mTvMapTitle = mTvMapTitle;
    this.titleBar = titleBar;
  }

  /**
   * Returns the LinearLayout root given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static ActivityHouseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityHouseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not the parent. The parent still
    // supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_house_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run from clContainer to titleBar. For example, if only mTvMapTitle is absent, the
    // first three lookups pass, id is set to mTvMapTitle's id, and titleBar is never looked up.
    missingId: {
      id = com.dalvedor.dynamic.R.id.clContainer;
      CardView clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.mIvMapNavigation;
      ImageView mIvMapNavigation = rootView.findViewById(id);
      if (mIvMapNavigation == null) {
        break missingId;
      }

      id = R.id.mTvMapDescription;
      TextView mTvMapDescription = rootView.findViewById(id);
      if (mTvMapDescription == null) {
        break missingId;
      }

      id = R.id.mTvMapTitle;
      TextView mTvMapTitle = rootView.findViewById(id);
      if (mTvMapTitle == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children are found, so a root of another
      // type throws ClassCastException here.
      return new ActivityHouseMapBinding((LinearLayout) rootView, clContainer, mIvMapNavigation,
          mTvMapDescription, mTvMapTitle, titleBar);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
