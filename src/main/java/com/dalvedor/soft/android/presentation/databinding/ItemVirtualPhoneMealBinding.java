/*
 * Binds the item_virtual_phone_meal layout: a ShapeConstraintLayout root, also exposed as
 * clContent, with two TextViews. inflate passes the tree to bind, which looks up tvMeal and then
 * tvMealOut. It throws a NullPointerException naming the first absent id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ItemVirtualPhoneMealBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as the root, taken by cast rather than by an id lookup.
   */
  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvMealOut;

  private ItemVirtualPhoneMealBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull TextView tvMeal,
      @NonNull TextView tvMealOut) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvMeal = tvMeal;
    this.tvMealOut = tvMealOut;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualPhoneMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualPhoneMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts. Attaching is
    // done by addView and fails on a null parent.
    View root = inflater.inflate(R.layout.item_virtual_phone_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualPhoneMealBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child could be reported.
      ShapeConstraintLayout clContent = (ShapeConstraintLayout) rootView;

      // tvMeal's id comes from the R class of com.dalvedor.soft.android.Presentation rather than
      // the imported R.
      id = com.dalvedor.soft.android.Presentation.R.id.tvMeal;
      TextView tvMeal = rootView.findViewById(id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tvMealOut;
      TextView tvMealOut = rootView.findViewById(id);
      if (tvMealOut == null) {
        break missingId;
      }

      return new ItemVirtualPhoneMealBinding((ShapeConstraintLayout) rootView, clContent, tvMeal,
          tvMealOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
