/*
 * Binds the invitor_info_item layout, a RelativeLayout root, to one image and three text views
 * held in public final fields. inflate creates the layout detached, optionally adds it to the
 * parent, and calls bind. bind finds the four children in order and throws at the first missing
 * one, naming its resource, and builds the binding only when all four are present.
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

public final class InvitorInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReferer;

  /**
   * Private and reached only through bind, so every field is a view that was actually found.
   */
  private InvitorInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckBox,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvReferer) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvReferer = tvReferer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitorInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitorInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own RelativeLayout; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.invitor_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitorInfoItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // For example, if tvNumber is missing, ivCheckBox and tvName are found, id is left as
    // R.id.tvNumber, and the throw names that view.
    missingId: {
      id = R.id.ivCheckBox;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      // The id for tvName comes from com.dalvedor.dynamic.R, not this module's R, so the layout must
      // declare it under that name.
      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReferer;
      TextView tvReferer = rootView.findViewById(id);
      if (tvReferer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must receive this layout's root or a view of
      // the same class.
      return new InvitorInfoItemBinding((RelativeLayout) rootView, ivCheckBox, tvName, tvNumber,
          tvReferer);
    }
    // Resolves the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
