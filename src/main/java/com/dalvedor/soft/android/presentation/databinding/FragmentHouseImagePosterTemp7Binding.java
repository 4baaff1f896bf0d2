/*
 * Gives typed access to the views of the fragment_house_image_poster_temp_7 layout under a
 * FrameLayout root. inflate creates that layout and hands the root to bind, which checks seven ids
 * in order and builds the instance only when every one of them resolves. Two of them, clBottom and
 * rlUserInfo, are stored as nested bindings, ItemHousePosterContentSimpleBinding and
 * ItemHousePosterUserBinding, rather than as plain views. The first id that resolves to null
 * becomes a NullPointerException carrying that id's resource name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentHouseImagePosterTemp7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by ItemHousePosterContentSimpleBinding.bind on the view at R.id.clBottom, so the
   * field's type differs from the view type found there.
   */
  @NonNull
  public final ItemHousePosterContentSimpleBinding clBottom;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Typed only as View, so the layout may use any view class for divider without a cast failing in
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PosterView pvHouse;

  @NonNull
  public final ConstraintLayout rlModuleTop;

  @NonNull
  public final ItemHousePosterUserBinding rlUserInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentHouseImagePosterTemp7Binding(@NonNull FrameLayout rootView,
      @NonNull ItemHousePosterContentSimpleBinding clBottom,
      @NonNull ConstraintLayout clLayout, @NonNull View divider, @NonNull PosterView pvHouse,
      @NonNull ConstraintLayout rlModuleTop, @NonNull ItemHousePosterUserBinding rlUserInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clLayout = clLayout;
    this.divider = divider;
    this.pvHouse = pvHouse;
    this.rlModuleTop = rlModuleTop;
    this.rlUserInfo = rlUserInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseImagePosterTemp7Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; addView then does the attaching,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_house_image_poster_temp_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clBottom;
      View clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before clLayout and the later views
      // are checked, so anything it throws ends bind at this step.
      ItemHousePosterContentSimpleBinding binding_clBottom = ItemHousePosterContentSimpleBinding.bind(clBottom);

      id = R.id.clLayout;
      ConstraintLayout clLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied here, so any view class carrying this id passes.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pvHouse;
      PosterView pvHouse = (PosterView) rootView.findViewById(id);
      if (pvHouse == null) {
        break missingId;
      }

      id = R.id.rlModuleTop;
      ConstraintLayout rlModuleTop = (ConstraintLayout) rootView.findViewById(id);
      if (rlModuleTop == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      View rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }
      // Same pattern as clBottom: the found view is wrapped and only the wrapper is kept.
      ItemHousePosterUserBinding binding_rlUserInfo = ItemHousePosterUserBinding.bind(rlUserInfo);

      // Resolved through com.dalvedor.dynamic.R. The layout's tvTitle must carry that id.
      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class makes this cast throw ClassCastException.
      return new FragmentHouseImagePosterTemp7Binding((FrameLayout) rootView, binding_clBottom,
          clLayout, divider, pvHouse, rlModuleTop, binding_rlUserInfo, tvTitle);
    }
    // Example: if every view through pvHouse is found but rlModuleTop is missing, id holds
    // R.id.rlModuleTop and the exception message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
