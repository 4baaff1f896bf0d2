/*
 * Holds the views of the module_mine_item_date_layout layout: a LinearLayout root containing a
 * ConstraintLayout, a plain View and four TextViews, each as a final field. inflate passes the new
 * tree to bind. bind resolves the six ids in order and builds the binding only when all are found.
 * A missing id makes it throw a NullPointerException naming that id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found under the LinearLayout root; the root and this container are separate
   * views with separate types.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as plain View, so callers get only View methods such as visibility changes without a
   * cast.
   */
  @NonNull
  public final View dateIsVisible;

  @NonNull
  public final TextView itemAllData;

  @NonNull
  public final TextView itemDemoDateName;

  @NonNull
  public final TextView itemDepartmentName;

  @NonNull
  public final TextView itemUserName;

  private ModuleMineItemDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull View dateIsVisible,
      @NonNull TextView itemAllData, @NonNull TextView itemDemoDateName,
      @NonNull TextView itemDepartmentName, @NonNull TextView itemUserName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.dateIsVisible = dateIsVisible;
    this.itemAllData = itemAllData;
    this.itemDemoDateName = itemDemoDateName;
    this.itemDepartmentName = itemDepartmentName;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the view and set
    // its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the LinearLayout root rather than the parent;
    // attaching is done just below.
    View root = inflater.inflate(R.layout.module_mine_item_date_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemDateLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // findViewById searches the entire subtree, so views inside clContainer are found as well as
    // direct children of the root.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.dateIsVisible;
      View dateIsVisible = rootView.findViewById(id);
      if (dateIsVisible == null) {
        break missingId;
      }

      id = R.id.item_all_data;
      TextView itemAllData = rootView.findViewById(id);
      if (itemAllData == null) {
        break missingId;
      }

      id = R.id.item_demo_date_name;
      TextView itemDemoDateName = rootView.findViewById(id);
      if (itemDemoDateName == null) {
        break missingId;
      }

      id = R.id.item_department_name;
      TextView itemDepartmentName = rootView.findViewById(id);
      if (itemDepartmentName == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ModuleMineItemDateLayoutBinding((LinearLayout) rootView, clContainer,
          dateIsVisible, itemAllData, itemDemoDateName, itemDepartmentName, itemUserName);
    }
    // id is the first id in lookup order that was not found, so with both clContainer and
    // item_user_name missing, clContainer is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
