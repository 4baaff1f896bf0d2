/*
 * Wraps a growth-special item whose root is a LinearLayout, with a ShapeTextView and two text
 * views. The llRoot field and getRoot return the same object. Inflation always passes through
 * bind, which resolves the children in order. bind throws on the first missing child, so every
 * field of a built binding is set.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ItemVipGrowthSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeTextView tvClickDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemVipGrowthSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ShapeTextView tvClickDesc,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvClickDesc = tvClickDesc;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGrowthSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGrowthSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_growth_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGrowthSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llRoot is the root cast to LinearLayout, not a looked-up child, so it can never take the
      // missing-view path. The cast throws if the root has another type.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The result of findViewById is cast to the declared type. A view under tvClickDesc that is
      // not a ShapeTextView therefore fails with a ClassCastException rather than a missing-view
      // error.
      id = R.id.tvClickDesc;
      ShapeTextView tvClickDesc = rootView.findViewById(id);
      if (tvClickDesc == null) {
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

      return new ItemVipGrowthSpecialBinding((LinearLayout) rootView, llRoot, tvClickDesc, tvDesc,
          tvName);
    }
    // Only the first absent id in the order tvClickDesc, tvDesc, tvName is named, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
