/*
 * Binds the menu_dialog_item_just_text layout, a RelativeLayout with one required TextView,
 * tv_menu_dialog. inflate creates the view without attaching it, adds it to the parent when asked,
 * and defers to bind. bind finds the TextView or throws a NullPointerException naming the missing
 * id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

 public final class MenuDialogItemJustTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMenuDialog;

  private MenuDialogItemJustTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMenuDialog) {
    this.rootView = rootView;
    this.tvMenuDialog = tvMenuDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogItemJustTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogItemJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent, even when the view is not attached, lets the inflater build layout
    // parameters for the root; with null they are not set.
    View root = inflater.inflate(R.layout.menu_dialog_item_just_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogItemJustTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_menu_dialog;
      TextView tvMenuDialog = (TextView) rootView.findViewById(id);
      if (tvMenuDialog == null) {
        // Jumps past the return so the code after the block reports tv_menu_dialog as missing.
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MenuDialogItemJustTextBinding((RelativeLayout) rootView, tvMenuDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
