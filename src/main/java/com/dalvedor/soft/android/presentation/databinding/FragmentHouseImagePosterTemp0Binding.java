/*
 * Binds the first house-poster template layout: a frame-layout root holding an included
 * house-content section, a constraint layout, two images, a poster view, a relative layout and a
 * title text. bind resolves these in field order. For clHouseInfo it finds the included view and
 * delegates to ItemHousePosterContentBinding.bind, so the nested checks run before any later
 * sibling is looked up. A missing id at this level throws the missing-view exception, while an
 * exception from the nested bind passes out unchanged.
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

public final class FragmentHouseImagePosterTemp0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding rather than a raw view, so callers reach the included section's
   * children through it.
   */
  @NonNull
  public final ItemHousePosterContentBinding clHouseInfo;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivModuleTop;

  @NonNull
  public final PosterView pvHouse;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentHouseImagePosterTemp0Binding(@NonNull FrameLayout rootView,
      @NonNull ItemHousePosterContentBinding clHouseInfo, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivBgBottom, @NonNull ImageView ivModuleTop, @NonNull PosterView pvHouse,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHouseInfo = clHouseInfo;
    this.clLayout = clLayout;
    this.ivBgBottom = ivBgBottom;
    this.ivModuleTop = ivModuleTop;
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
  public static FragmentHouseImagePosterTemp0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; when attachToParent is true it must be non-null,
    // because the root is added to it right after inflation.
    View root = inflater.inflate(R.layout.fragment_house_image_poster_temp_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp0Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clHouseInfo;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View clHouseInfo = rootView.findViewById(R.id.clHouseInfo);
      if (clHouseInfo == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, the nested bind throws, and this
      // method never looks up clLayout or the views after it.
      ItemHousePosterContentBinding binding_clHouseInfo = ItemHousePosterContentBinding.bind(clHouseInfo);

      id = R.id.clLayout;
      ConstraintLayout clLayout = rootView.findViewById(R.id.clLayout);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivBgBottom;
      ImageView ivBgBottom = rootView.findViewById(R.id.ivBgBottom);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.ivModuleTop;
      ImageView ivModuleTop = rootView.findViewById(R.id.ivModuleTop);
      if (ivModuleTop == null) {
        break missingId;
      }

      id = R.id.pvHouse;
      PosterView pvHouse = rootView.findViewById(R.id.pvHouse);
      if (pvHouse == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = rootView.findViewById(R.id.rlUserInfo);
      if (rlUserInfo == null) {
        break missingId;
      }

      // Unlike the other ids here, tvTitle's id is taken from the dynamic module's R class; the
      // lookup still searches only inside rootView.
      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.dalvedor.dynamic.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout at the top of the layout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new FragmentHouseImagePosterTemp0Binding((FrameLayout) rootView, binding_clHouseInfo,
          clLayout, ivBgBottom, ivModuleTop, pvHouse, rlUserInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
