/*
 * Keeps typed references to the two views of the module_mine_item_search_result layout, whose root
 * is a ConstraintLayout. inflate builds the tree, and bind looks up ivSearchResultTitle, then
 * tvFirstDescription. It builds the holder only if both exist; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemSearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast throws ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchResultTitle;

  @NonNull
  public final TextView tvFirstDescription;

  private ModuleMineItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchResultTitle, @NonNull TextView tvFirstDescription) {
    this.rootView = rootView;
    this.ivSearchResultTitle = ivSearchResultTitle;
    this.tvFirstDescription = tvFirstDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item's root rather than parent, while parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.module_mine_item_search_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemSearchResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If both views are absent, id still holds R.id.ivSearchResultTitle, so only that name appears
    // in the message.
    missingId: {
      id = R.id.ivSearchResultTitle;
      ImageView ivSearchResultTitle = rootView.findViewById(id);
      if (ivSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.tvFirstDescription;
      TextView tvFirstDescription = rootView.findViewById(id);
      if (tvFirstDescription == null) {
        break missingId;
      }

      return new ModuleMineItemSearchResultBinding((ConstraintLayout) rootView, ivSearchResultTitle,
          tvFirstDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
