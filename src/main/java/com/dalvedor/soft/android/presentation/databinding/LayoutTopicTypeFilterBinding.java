/*
 * Binds a filter bar layout whose LinearLayout root holds two FilterNavigation views. inflate
 * creates the view and passes it to bind, which finds both by id, area first and then type, and
 * returns the holder or throws naming the first one that is missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.filter.FilterNavigation;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutTopicTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterNavigation navItemArea;

  @NonNull
  public final FilterNavigation navItemType;

  private LayoutTopicTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FilterNavigation navItemArea, @NonNull FilterNavigation navItemType) {
    this.rootView = rootView;
    this.navItemArea = navItemArea;
    this.navItemType = navItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to addView below so
    // the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.layout_topic_type_filter, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicTypeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If both views are missing, only this area id is reported, since the search stops at the
      // first failure and never reaches the type lookup.
      id = R.id.nav_item_area;
      FilterNavigation navItemArea = rootView.findViewById(id);
      if (navItemArea == null) {
        break missingId;
      }

      id = R.id.nav_item_type;
      FilterNavigation navItemType = rootView.findViewById(id);
      if (navItemType == null) {
        break missingId;
      }

      return new LayoutTopicTypeFilterBinding((LinearLayout) rootView, navItemArea, navItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
