/*
 * Binds the item_virtual_phone_pay layout: a ShapeConstraintLayout root and two TextViews found
 * beneath it. inflate creates the tree without attaching it, adds it to the parent if asked, and
 * hands it to bind. bind looks up each child by id in a fixed order. It returns a binding that
 * holds every view, or it throws with the resource name of the first id it could not find.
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

public final class ItemVirtualPhonePayBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGift;

  private ItemVirtualPhonePayBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull TextView tvCount, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvCount = tvCount;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualPhonePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualPhonePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the parent's layout parameters on the
    // root. The call still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_virtual_phone_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualPhonePayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // clContent is not looked up. It is the root cast to ShapeConstraintLayout, so clContent and
      // getRoot() are the same object.
      ShapeConstraintLayout clContent = (ShapeConstraintLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      return new ItemVirtualPhonePayBinding((ShapeConstraintLayout) rootView, clContent, tvCount,
          tvGift);
    }
    // id still holds the id whose lookup returned null. For a layout that has tvCount but no
    // tvGift, the message ends with the full resource name of tvGift, for example
    // "<package>:id/tvGift".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
