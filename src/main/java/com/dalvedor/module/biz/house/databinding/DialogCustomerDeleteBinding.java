/*
 * Binds the two ShapeTextView views, tvLeft and tvRight, of the dialog_customer_delete layout,
 * whose root must be a LinearLayout. inflate builds the tree and hands it to bind, which either
 * returns the binding or throws, naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogCustomerDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  /**
   * Private, so bind is the only caller and both views are always non-null.
   */
  private DialogCustomerDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to shape layout params; attaching is a separate addView that needs a
   * non-null parent.
   */
  @NonNull
  public static DialogCustomerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvLeft, then tvRight. If both are absent, only tvLeft is reported, because the first
   * break ends the block.
   */
  @NonNull
  public static DialogCustomerDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.tvLeft;
      ShapeTextView tvLeft = (ShapeTextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      ShapeTextView tvRight = (ShapeTextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new DialogCustomerDeleteBinding((LinearLayout) rootView, tvLeft, tvRight);
    }
    // id holds whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
