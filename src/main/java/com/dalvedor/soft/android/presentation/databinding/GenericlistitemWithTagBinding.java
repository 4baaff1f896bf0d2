/*
 * Binds one row of the genericlistitem_with_tag layout: a selection image, a separator line and
 * three text views. bind is the single path to an instance, and both inflate overloads end in it.
 * It resolves each child id in turn and returns the binding only when all five are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class GenericlistitemWithTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGenericSelect;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecial;

  private GenericlistitemWithTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGenericSelect, @NonNull View lineSeparator, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvSpecial) {
    this.rootView = rootView;
    this.ivGenericSelect = ivGenericSelect;
    this.lineSeparator = lineSeparator;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSpecial = tvSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericlistitemWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericlistitemWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from that parent.
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.genericlistitem_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericlistitemWithTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If iv_generic_select is missing, bind throws at once and none of the later ids are
      // checked.
      id = R.id.iv_generic_select;
      ImageView ivGenericSelect = rootView.findViewById(id);
      if (ivGenericSelect == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = rootView.findViewById(id);
      if (lineSeparator == null) {
        break missingId;
      }

      // tvDesc and tvName are read from com.dalvedor.dynamic R, while the other ids come from this
      // package's R. Renaming ids in the layout must keep both sets in step.
      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot declares. Any other root type fails
      // here with a ClassCastException.
      return new GenericlistitemWithTagBinding((RelativeLayout) rootView, ivGenericSelect,
          lineSeparator, tvDesc, tvName, tvSpecial);
    }
    // id holds the lookup that failed, for example com.dalvedor.dynamic.R.id.tvName if only the
    // name view is absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
