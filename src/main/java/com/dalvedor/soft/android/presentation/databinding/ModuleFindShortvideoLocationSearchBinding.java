/*
 * Gives typed access to the five views of the layout module_find_shortvideo_location_search under
 * a ConstraintLayout root. Field names follow the layout IDs as written, so rv_locaton becomes
 * rvLocaton. inflate builds the tree and calls bind, which resolves each child in order and throws
 * on the first missing one.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ModuleFindShortvideoLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ConstraintLayout rlMaterialShearch;

  @NonNull
  public final RecyclerView rvLocaton;

  private ModuleFindShortvideoLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etKeyword, @NonNull ImageView ivSearch, @NonNull TitleBar mTitleBar,
      @NonNull ConstraintLayout rlMaterialShearch, @NonNull RecyclerView rvLocaton) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivSearch = ivSearch;
    this.mTitleBar = mTitleBar;
    this.rlMaterialShearch = rlMaterialShearch;
    this.rvLocaton = rvLocaton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindShortvideoLocationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindShortvideoLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true; attaching happens by hand
    // next, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.module_find_shortvideo_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindShortvideoLocationSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its ID first so the error path can name the view that was not found.
      id = R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // A view under mTitleBar that is not a TitleBar raises ClassCastException on this assignment
      // rather than taking the missing-view path.
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_material_shearch;
      ConstraintLayout rlMaterialShearch = rootView.findViewById(id);
      if (rlMaterialShearch == null) {
        break missingId;
      }

      id = R.id.rv_locaton;
      RecyclerView rvLocaton = rootView.findViewById(id);
      if (rvLocaton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ModuleFindShortvideoLocationSearchBinding((ConstraintLayout) rootView, etKeyword,
          ivSearch, mTitleBar, rlMaterialShearch, rvLocaton);
    }
    // getResourceName gives the full name of the first missing ID, and the NullPointerException
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
