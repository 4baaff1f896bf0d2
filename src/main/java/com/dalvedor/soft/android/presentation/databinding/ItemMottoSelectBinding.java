/*
 * Binds the content text view and the icon_check image of the item_motto_select layout under a
 * LinearLayout top view. inflate builds the tree and passes it to bind. bind finds content and
 * then icon_check, and returns a holder with both, or throws with the first missing ID's resource
 * name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemMottoSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  public final ImageView iconCheck;

  private ItemMottoSelectBinding(LinearLayout rootView, TextView content, ImageView iconCheck) {
    this.rootView = rootView;
    this.content = content;
    this.iconCheck = iconCheck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMottoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is returned detached and without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMottoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens once, through the addView below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_motto_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMottoSelectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If content is missing, id keeps the content ID and the icon_check lookup is skipped. If only
    // icon_check is missing, id ends on that ID instead.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_check;
      ImageView iconCheck = rootView.findViewById(id);
      if (iconCheck == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last and throws ClassCastException on any other top view
      // type.
      return new ItemMottoSelectBinding((LinearLayout) rootView, content, iconCheck);
    }
    // The failed ID is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
