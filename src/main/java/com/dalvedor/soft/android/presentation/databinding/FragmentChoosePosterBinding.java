/*
 * Binds the fragment_choose_poster layout, whose LinearLayout root holds an ImageView, a nested
 * LinearLayout, a RecyclerView, a RelativeLayout and a TextView. Callers inflate through the
 * overloads or call bind on a ready view. In both cases bind looks up the five ids one after
 * another. The first one that returns null ends the search and is reported in a
 * NullPointerException. When all five are found, bind builds an object whose fields are all
 * non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentChoosePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTip;

  @NonNull
  public final LinearLayout llImagesLayoutCut;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final TextView tvEmptyTip;

  private FragmentChoosePosterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyTip, @NonNull LinearLayout llImagesLayoutCut,
      @NonNull RecyclerView recyclerImage, @NonNull RelativeLayout rlEmptyContainer,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.ivEmptyTip = ivEmptyTip;
    this.llImagesLayoutCut = llImagesLayoutCut;
    this.recyclerImage = recyclerImage;
    this.rlEmptyContainer = rlEmptyContainer;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so that attaching happens only through the addView call below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_choose_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_empty_tip;
      // findViewById also matches rootView itself, so an id set on the root would be found here as
      // well as one on a descendant.
      ImageView ivEmptyTip = rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      id = R.id.ll_images_layout_cut;
      // llImagesLayoutCut is a second LinearLayout distinct from the root field, looked up by its
      // own id.
      LinearLayout llImagesLayoutCut = rootView.findViewById(id);
      if (llImagesLayoutCut == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      // This id comes from com.dalvedor.dynamic.R rather than this module's R. The view is still
      // searched only under rootView, so this layout must contain it.
      id = com.dalvedor.dynamic.R.id.rl_empty_container;
      RelativeLayout rlEmptyContainer = rootView.findViewById(id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentChoosePosterBinding((LinearLayout) rootView, ivEmptyTip, llImagesLayoutCut,
          recyclerImage, rlEmptyContainer, tvEmptyTip);
    }
    // With ll_images_layout_cut missing, id holds that id and recyclerImage, rl_empty_container
    // and tv_empty_tip were never looked up; the message names ll_images_layout_cut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
