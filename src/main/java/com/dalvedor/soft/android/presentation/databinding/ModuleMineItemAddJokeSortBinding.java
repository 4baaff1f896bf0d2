/*
 * Binds R.layout.module_mine_item_add_joke_sort: two image views and one text view under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves the three IDs in
 * order and returns an instance only when all of them exist.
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

/**
 * Only bind constructs it, so ivAddSort, ivAddSortDelete and tvItem are never null.
 */
public final class ModuleMineItemAddJokeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddSort;

  @NonNull
  public final ImageView ivAddSortDelete;

  @NonNull
  public final TextView tvItem;

  private ModuleMineItemAddJokeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddSort, @NonNull ImageView ivAddSortDelete,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivAddSort = ivAddSort;
    this.ivAddSortDelete = ivAddSortDelete;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemAddJokeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemAddJokeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here. Adding to it happens next and only
    // if attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_mine_item_add_joke_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ImageView and TextView field types make each findViewById result cast to those classes, so
   * an ID on a view of another type throws ClassCastException rather than the error below.
   */
  @NonNull
  public static ModuleMineItemAddJokeSortBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_add_sort;
      ImageView ivAddSort = rootView.findViewById(id);
      if (ivAddSort == null) {
        break missingId;
      }

      id = R.id.iv_add_sort_delete;
      ImageView ivAddSortDelete = rootView.findViewById(id);
      if (ivAddSortDelete == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new ModuleMineItemAddJokeSortBinding((ConstraintLayout) rootView, ivAddSort,
          ivAddSortDelete, tvItem);
    }
    // id holds the first absent ID, for example R.id.tvItem when both image views were found;
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
