/*
 * Binds the menu_item layout, a LinearLayout row with an ImageView and two TextViews, tv_pop_text
 * and tv_pop_text2. inflate creates the view unattached, adds it to the parent if requested, then
 * calls bind. bind looks up the three children in order and builds the binding only if all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

 public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopImage;

  @NonNull
  public final TextView tvPopText;

  @NonNull
  public final TextView tvPopText2;

  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopImage,
      @NonNull TextView tvPopText, @NonNull TextView tvPopText2) {
    this.rootView = rootView;
    this.ivPopImage = ivPopImage;
    this.tvPopText = tvPopText;
    this.tvPopText2 = tvPopText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The image is checked first, then the two texts, so if tv_pop_text and tv_pop_text2 are
      // both missing, only tv_pop_text is reported.
      id = R.id.iv_pop_image;
      ImageView ivPopImage = (ImageView) rootView.findViewById(id);
      if (ivPopImage == null) {
        break missingId;
      }

      id = R.id.tv_pop_text;
      TextView tvPopText = (TextView) rootView.findViewById(id);
      if (tvPopText == null) {
        break missingId;
      }

      id = R.id.tv_pop_text2;
      TextView tvPopText2 = (TextView) rootView.findViewById(id);
      if (tvPopText2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException after the
      // child checks pass.
      return new MenuItemBinding((LinearLayout) rootView, ivPopImage, tvPopText, tvPopText2);
    }
    // id still holds the id whose lookup failed when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
