/*
 * Binds module_message_dynamic_desc_dialog, a layout with a LinearLayout root and a single
 * required ImageView, dismissDialog. Each inflate overload passes the new tree to bind. bind finds
 * the image by id and throws a NullPointerException naming dismiss_dialog when it is absent.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageDynamicDescDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child held as a field; any other view in the layout has to be reached through
   * getRoot.
   */
  @NonNull
  public final ImageView dismissDialog;

  private ModuleMessageDynamicDescDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissDialog) {
    this.rootView = rootView;
    this.dismissDialog = dismissDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageDynamicDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageDynamicDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root itself is returned; a given parent only lends
    // layout params until addView below.
    View root = inflater.inflate(R.layout.module_message_dynamic_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageDynamicDescDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the exception below can name this id if the image is missing.
      id = R.id.dismiss_dialog;
      ImageView dismissDialog = rootView.findViewById(id);
      if (dismissDialog == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or ClassCastException is thrown.
      return new ModuleMessageDynamicDescDialogBinding((LinearLayout) rootView, dismissDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
