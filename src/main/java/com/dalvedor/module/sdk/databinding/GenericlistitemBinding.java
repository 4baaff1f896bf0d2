/*
 * Binds the genericlistitem layout, a RelativeLayout root holding an ImageView and two TextViews,
 * exposed as final fields. inflate turns the layout into views and passes the root to bind. bind
 * checks the three ids in order and returns a binding only when all are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class GenericlistitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGenericSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private GenericlistitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGenericSelect, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGenericSelect = ivGenericSelect;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the optional addView below is the
    // single place the root joins the parent.
    View root = inflater.inflate(R.layout.genericlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericlistitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is iv_generic_select, tvDesc, tvName. If both text views were absent, the
      // message would name tvDesc, since its break comes first.
      id = R.id.iv_generic_select;
      ImageView ivGenericSelect = rootView.findViewById(id);
      if (ivGenericSelect == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a RelativeLayout.
      return new GenericlistitemBinding((RelativeLayout) rootView, ivGenericSelect, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
