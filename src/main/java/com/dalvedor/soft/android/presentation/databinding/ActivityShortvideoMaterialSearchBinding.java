/*
 * Binds the activity_shortvideo_material_search layout. inflate creates the view tree and passes
 * its root to bind. bind finds a RecyclerView and a TitleSearchBar by ID and either wraps them
 * together with the root ConstraintLayout or throws, naming the first missing ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityShortvideoMaterialSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleSearchBar searchBar;

  private ActivityShortvideoMaterialSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleSearchBar searchBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortvideoMaterialSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortvideoMaterialSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately so that bind
    // receives the layout root rather than the parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shortvideo_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortvideoMaterialSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // rvList is checked before searchBar, so if both are absent only rvList is reported.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchBar;
      TitleSearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityShortvideoMaterialSearchBinding((ConstraintLayout) rootView, rvList,
          searchBar);
    }
    // getResourceName gives the package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
