/*
 * Binds the house-poster template layout variant 4: a frame-layout root with a linear layout, a
 * constraint layout, a poster view, an included user section and a title text. bind checks the
 * five children in field order. For rlUserInfo it locates the included view and hands it to
 * ItemHousePosterUserBinding.bind, whose own checks run before tvTitle is searched. A missing
 * child here throws naming its id, while a failure inside the nested bind propagates as thrown.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentHouseImagePosterTemp4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here the clHouseInfo id maps to a plain LinearLayout, not to an included binding, so callers
   * get the layout itself.
   */
  @NonNull
  public final LinearLayout clHouseInfo;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final PosterView pvHouse;

  /**
   * Holds a nested binding rather than a raw view, so the user section's children are reached
   * through it.
   */
  @NonNull
  public final ItemHousePosterUserBinding rlUserInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentHouseImagePosterTemp4Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clHouseInfo, @NonNull ConstraintLayout clLayout,
      @NonNull PosterView pvHouse, @NonNull ItemHousePosterUserBinding rlUserInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHouseInfo = clHouseInfo;
    this.clLayout = clLayout;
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
  public static FragmentHouseImagePosterTemp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; a true attach flag requires a non-null parent
    // for the explicit addView.
    View root = inflater.inflate(R.layout.fragment_house_image_poster_temp_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseImagePosterTemp4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clHouseInfo;
      LinearLayout clHouseInfo = rootView.findViewById(R.id.clHouseInfo);
      if (clHouseInfo == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = rootView.findViewById(R.id.clLayout);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.pvHouse;
      PosterView pvHouse = rootView.findViewById(R.id.pvHouse);
      if (pvHouse == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      // Only the presence of the included view is checked here; its children are resolved by the
      // nested bind on the next line.
      View rlUserInfo = rootView.findViewById(R.id.rlUserInfo);
      if (rlUserInfo == null) {
        break missingId;
      }
      // Runs before the tvTitle lookup, so a child missing inside the user section is reported by
      // the nested binding even when tvTitle is also absent.
      ItemHousePosterUserBinding binding_rlUserInfo = ItemHousePosterUserBinding.bind(rlUserInfo);

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.dalvedor.dynamic.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new FragmentHouseImagePosterTemp4Binding((FrameLayout) rootView, clHouseInfo, clLayout,
          pvHouse, binding_rlUserInfo, tvTitle);
    }
    // For example, when clHouseInfo and clLayout exist but pvHouse does not, id holds
    // R.id.pvHouse, and that resource name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
