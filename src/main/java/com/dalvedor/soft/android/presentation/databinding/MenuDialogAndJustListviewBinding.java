/*
 * Binds the menu_dialog_and_just_listview layout, a LinearLayout holding one required ListView
 * with id menu_listview. inflate creates the view unattached, adds it to the parent only when
 * attachToParent is true, and calls bind. bind looks up the ListView and, if it is absent, throws
 * a NullPointerException naming the id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

 public final class MenuDialogAndJustListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView menuListview;

  private MenuDialogAndJustListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView menuListview) {
    this.rootView = rootView;
    this.menuListview = menuListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogAndJustListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogAndJustListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_dialog_and_just_listview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogAndJustListviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_listview;
      // findViewById searches the root and all its descendants, so menu_listview may sit at any
      // depth under the LinearLayout.
      ListView menuListview = (ListView) rootView.findViewById(id);
      if (menuListview == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; a different root throws ClassCastException.
      return new MenuDialogAndJustListviewBinding((LinearLayout) rootView, menuListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
