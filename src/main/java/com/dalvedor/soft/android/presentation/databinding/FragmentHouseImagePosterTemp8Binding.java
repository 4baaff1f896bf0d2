/*
 * Gives typed access to the views of fragment_house_image_poster_temp_8, whose root is a
 * FrameLayout. inflate creates the layout and passes it to bind, which walks nine ids in a fixed
 * order and stops at the first one that finds no view. clBottom is wrapped as an
 * ItemHousePosterUserBinding and rlUserInfo as an ItemHousePosterContentRectangleBinding, while
 * the other seven are stored as views. bind is the only caller of the private constructor and
 * reaches it only after all nine lookups succeed, so every public field is non-null.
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

public final class FragmentHouseImagePosterTemp8Binding implements ViewBinding {
  /**
   * Private root, reachable through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by ItemHousePosterUserBinding.bind on the view at R.id.clBottom.
   */
  @NonNull
  public final ItemHousePosterUserBinding clBottom;

  @NonNull
  public final ConstraintLayout clHouseInfo;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final PosterView pvHouse;

  /**
   * Filled by ItemHousePosterContentRectangleBinding.bind on the view at R.id.rlUserInfo.
   */
  @NonNull
  public final ItemHousePosterContentRectangleBinding rlUserInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewLeft and viewTop are plain View fields, so their lookups in bind need no cast.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewTop;

  private FragmentHouseImagePosterTemp8Binding(@NonNull FrameLayout rootView,
      @NonNull ItemHousePosterUserBinding clBottom, @NonNull ConstraintLayout clHouseInfo,
      @NonNull ConstraintLayout clLayout, @NonNull View divider, @NonNull PosterView pvHouse,
      @NonNull ItemHousePosterContentRectangleBinding rlUserInfo, @NonNull TextView tvTitle,
      @NonNull View viewLeft, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHouseInfo = clHouseInfo;
    this.clLayout = clLayout;
    this.divider = divider;
    this.pvHouse = pvHouse;
    this.rlUserInfo = rlUserInfo;
    this.tvTitle = tvTitle;
    this.viewLeft = viewLeft;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseImagePosterTemp8Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container; the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the inflated view; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_house_image_poster_temp_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp8Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clBottom;
      View clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }
      // Wrapped immediately, so anything this call throws ends bind before clHouseInfo is looked
      // up.
      ItemHousePosterUserBinding binding_clBottom = ItemHousePosterUserBinding.bind(clBottom);

      id = R.id.clHouseInfo;
      ConstraintLayout clHouseInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clHouseInfo == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pvHouse;
      PosterView pvHouse = (PosterView) rootView.findViewById(id);
      if (pvHouse == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      View rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }
      // Same step for the rectangle content view; it runs before tvTitle, viewLeft and viewTop are
      // checked.
      ItemHousePosterContentRectangleBinding binding_rlUserInfo = ItemHousePosterContentRectangleBinding.bind(rlUserInfo);

      // The id comes from com.dalvedor.dynamic.R, and the layout must use this exact id.
      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLeft and viewTop are checked last, so if both are missing the message names viewLeft.
      id = R.id.viewLeft;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast needs rootView to be a FrameLayout.
      return new FragmentHouseImagePosterTemp8Binding((FrameLayout) rootView, binding_clBottom,
          clHouseInfo, clLayout, divider, pvHouse, binding_rlUserInfo, tvTitle, viewLeft, viewTop);
    }
    // Example: with clBottom through pvHouse present but rlUserInfo absent, id still holds
    // R.id.rlUserInfo and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
