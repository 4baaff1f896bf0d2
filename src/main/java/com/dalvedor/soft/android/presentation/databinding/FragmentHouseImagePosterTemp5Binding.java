/*
 * Binds the house-poster template layout variant 5: a frame-layout root with two included
 * sections, a constraint layout, a divider view, a poster view and a title text. bind looks up the
 * six children in field order. The two includes, clBottom and rlUserInfo, are each handed to their
 * own binding's bind immediately after being found, so their nested checks run in sequence with
 * the flat lookups. The first failure stops everything: a missing id at this level throws naming
 * it, while an exception from a nested bind passes out unchanged.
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

public final class FragmentHouseImagePosterTemp5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested content binding wraps this included section, so its children are reached through this
   * field rather than through separate fields here.
   */
  @NonNull
  public final ItemHousePosterContentBinding clBottom;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PosterView pvHouse;

  @NonNull
  public final ItemHousePosterUserBinding rlUserInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentHouseImagePosterTemp5Binding(@NonNull FrameLayout rootView,
      @NonNull ItemHousePosterContentBinding clBottom, @NonNull ConstraintLayout clLayout,
      @NonNull View divider, @NonNull PosterView pvHouse,
      @NonNull ItemHousePosterUserBinding rlUserInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clLayout = clLayout;
    this.divider = divider;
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
  public static FragmentHouseImagePosterTemp5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; when attachToParent is true it must be non-null,
    // because the root is added to it directly.
    View root = inflater.inflate(R.layout.fragment_house_image_poster_temp_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clBottom;
      // Looked up untyped because only its presence matters at this level; the nested bind that
      // follows does the typed lookups.
      View clBottom = rootView.findViewById(R.id.clBottom);
      if (clBottom == null) {
        break missingId;
      }
      // This is the first step of the chain, so a child missing inside the bottom section throws
      // before clLayout or any later view is examined.
      ItemHousePosterContentBinding binding_clBottom = ItemHousePosterContentBinding.bind(clBottom);

      id = R.id.clLayout;
      ConstraintLayout clLayout = rootView.findViewById(R.id.clLayout);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pvHouse;
      PosterView pvHouse = rootView.findViewById(R.id.pvHouse);
      if (pvHouse == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      View rlUserInfo = rootView.findViewById(R.id.rlUserInfo);
      if (rlUserInfo == null) {
        break missingId;
      }
      // Runs between the pvHouse and tvTitle lookups, so a failure inside the user section is
      // reported before tvTitle is checked.
      ItemHousePosterUserBinding binding_rlUserInfo = ItemHousePosterUserBinding.bind(rlUserInfo);

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.dalvedor.dynamic.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; any other root type throws
      // ClassCastException only after every lookup has succeeded.
      return new FragmentHouseImagePosterTemp5Binding((FrameLayout) rootView, binding_clBottom,
          clLayout, divider, pvHouse, binding_rlUserInfo, tvTitle);
    }
    // For example, if both includes bind but the divider is absent, id was last set to
    // R.id.divider, and that name is reported; pvHouse, rlUserInfo and tvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
