/*
 * Binds the item_house_poster_user_simple layout, exposing an info container typed only as View, a
 * head image and two text views. Unlike the fuller user layout, bind looks up all four children by
 * id, including the container, and the root is cast only when the binding is built. A missing view
 * stops the search and is reported by resource name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemHousePosterUserSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  /**
   * Called only by bind after all four views are found.
   */
  private ItemHousePosterUserSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View infoLayout, @NonNull ImageView ivHead, @NonNull TextView tvCompany,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivHead = ivHead;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePosterUserSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePosterUserSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent only on request; root is always this layout's
    // top view.
    View root = inflater.inflate(R.layout.item_house_poster_user_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePosterUserSimpleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out with id naming the missing view; success returns from inside
    // the block.
    missingId: {
      id = R.id.infoLayout;
      View infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // ivHead and tvName ids come from other R classes; matching is by integer value.
      id = com.dalvedor.module.biz.demand.R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all lookups, so a root of
      // another type fails with ClassCastException at this point.
      return new ItemHousePosterUserSimpleBinding((ConstraintLayout) rootView, infoLayout, ivHead,
          tvCompany, tvName);
    }
    // Reached only on a break; e.g. if tvCompany is absent, infoLayout and ivHead pass and the
    // message names tvCompany.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
