/*
 * Holds typed references to the views of the fragment_house_image_poster_temp_6 layout, whose root
 * is a FrameLayout. Either inflate overload inflates that layout and passes the root to bind. bind
 * looks up the seven required views by id in a fixed order and builds an instance only when all of
 * them are found. The view at rlUserInfo is wrapped in its own ItemHousePosterUserSimpleBinding
 * instead of being stored directly. A missing view makes bind throw a NullPointerException naming
 * the first absent id, so a partly filled instance is never created.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentHouseImagePosterTemp6Binding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot to satisfy ViewBinding; bind casts the view
   * it is given to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clBottom;

  @NonNull
  public final RelativeLayout clHouseInfo;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivOrc;

  @NonNull
  public final PosterView pvHouse;

  /**
   * Holds the result of ItemHousePosterUserSimpleBinding.bind on the view found at
   * R.id.rlUserInfo; the raw view itself is not kept in a field.
   */
  @NonNull
  public final ItemHousePosterUserSimpleBinding rlUserInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentHouseImagePosterTemp6Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clBottom, @NonNull RelativeLayout clHouseInfo,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivOrc, @NonNull PosterView pvHouse,
      @NonNull ItemHousePosterUserSimpleBinding rlUserInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHouseInfo = clHouseInfo;
    this.clLayout = clLayout;
    this.ivOrc = ivOrc;
    this.pvHouse = pvHouse;
    this.rlUserInfo = rlUserInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseImagePosterTemp6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be generated, but attaching is left to addView
    // below so that root stays the inflated view and not the parent; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_house_image_poster_temp_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clBottom;
      // findViewById also matches rootView itself, and the cast runs on the result, so a view with
      // this id but another class throws ClassCastException instead of reaching the missing-id
      // path.
      FrameLayout clBottom = (FrameLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clHouseInfo;
      RelativeLayout clHouseInfo = (RelativeLayout) rootView.findViewById(id);
      if (clHouseInfo == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivOrc;
      ImageView ivOrc = (ImageView) rootView.findViewById(id);
      if (ivOrc == null) {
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
      // This runs before the tvTitle lookup, so anything it throws leaves bind before tvTitle is
      // checked.
      ItemHousePosterUserSimpleBinding binding_rlUserInfo = ItemHousePosterUserSimpleBinding.bind(rlUserInfo);

      // This id comes from com.dalvedor.dynamic.R, not this module's R. The layout's tvTitle must
      // carry that same id or the lookup returns null.
      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; a root that is not a FrameLayout makes
      // this cast throw.
      return new FragmentHouseImagePosterTemp6Binding((FrameLayout) rootView, clBottom,
          clHouseInfo, clLayout, ivOrc, pvHouse, binding_rlUserInfo, tvTitle);
    }
    // Example: if clBottom and clHouseInfo exist but clLayout does not, id still holds
    // R.id.clLayout here, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
