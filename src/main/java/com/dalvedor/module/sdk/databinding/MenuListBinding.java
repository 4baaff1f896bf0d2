/*
 * Binds a menu list layout with a LinearLayout root, top and bottom ImageViews and a plain
 * ListView. inflate builds the views from the layout resource and passes them to bind. bind finds
 * iv_bottom, iv_top and lv_menu in that order and builds the binding once all three are present.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class MenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ListView lvMenu;

  private MenuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull ListView lvMenu) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.lvMenu = lvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. addView below does it when attachToParent is true, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the error path with id still naming that view.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      ListView lvMenu = rootView.findViewById(id);
      if (lvMenu == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; otherwise the cast throws.
      return new MenuListBinding((LinearLayout) rootView, ivBottom, ivTop, lvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
