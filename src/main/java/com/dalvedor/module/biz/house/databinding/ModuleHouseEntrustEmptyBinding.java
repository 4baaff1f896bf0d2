/*
 * Binds the module_house_entrust_empty layout, whose LinearLayout root is also exposed as
 * rlVisitEmpty, with the ivEmpty image view and the tvAddVisit text view. The inflate overloads
 * hand their root to bind. bind requires both child views, takes the root as rlVisitEmpty, and
 * throws an exception naming the first absent id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseEntrustEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * This field is not found by id. It holds the same object as rootView, despite being declared as
   * its own field.
   */
  @NonNull
  public final LinearLayout rlVisitEmpty;

  @NonNull
  public final TextView tvAddVisit;

  private ModuleHouseEntrustEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout rlVisitEmpty,
      @NonNull TextView tvAddVisit) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlVisitEmpty = rlVisitEmpty;
    this.tvAddVisit = tvAddVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseEntrustEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseEntrustEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand if requested, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_house_entrust_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseEntrustEmptyBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step cannot take the break. A root that
      // is not a LinearLayout throws ClassCastException here instead.
      LinearLayout rlVisitEmpty = (LinearLayout) rootView;

      // If ivEmpty was found but this lookup fails, id equals R.id.tvAddVisit, and that is the
      // name in the thrown message.
      id = R.id.tvAddVisit;
      TextView tvAddVisit = rootView.findViewById(id);
      if (tvAddVisit == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlVisitEmpty.
      return new ModuleHouseEntrustEmptyBinding((LinearLayout) rootView, ivEmpty, rlVisitEmpty,
          tvAddVisit);
    }
    // The failing id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
