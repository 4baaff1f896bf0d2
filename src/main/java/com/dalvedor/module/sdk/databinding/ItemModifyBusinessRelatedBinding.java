/*
 * Binds the item_modify_business_related layout: a LinearLayout root holding one ImageView and two
 * TextViews. Callers inflate through either overload or call bind on an existing tree. bind
 * resolves the three children in order and throws with the resource name of the first one missing.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemModifyBusinessRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvRelatedName;

  @NonNull
  public final TextView tvRelatedTitle;

  private ItemModifyBusinessRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvRelatedName,
      @NonNull TextView tvRelatedTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvRelatedName = tvRelatedName;
    this.tvRelatedTitle = tvRelatedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so the binding's root is the item itself and
   * never the parent. With parent null and attachToParent true, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemModifyBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_modify_business_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If ivArrow is present but tvRelatedName is not, the chain stops at the second lookup and the
   * message names tvRelatedName's resource. tvRelatedTitle is then never checked, so one call
   * reports at most one absent view.
   */
  @NonNull
  public static ItemModifyBusinessRelatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvRelatedName;
      TextView tvRelatedName = rootView.findViewById(id);
      if (tvRelatedName == null) {
        break missingId;
      }

      id = R.id.tvRelatedTitle;
      TextView tvRelatedTitle = rootView.findViewById(id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up as ClassCastException only
      // when every child exists.
      return new ItemModifyBusinessRelatedBinding((LinearLayout) rootView, ivArrow, tvRelatedName,
          tvRelatedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
