/*
 * Binds the module_house_dynamic_desc_dialog layout: a LinearLayout root with the dialog_content
 * text view and the dismiss_dialog image view. The inflate overloads route their root to bind,
 * which requires both children and builds the binding only when both are found. If one is absent,
 * bind throws an exception naming its id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseDynamicDescDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  /**
   * Typed as ImageView because the view under dismiss_dialog is assigned to that type. A view of
   * another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView dismissDialog;

  private ModuleHouseDynamicDescDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull ImageView dismissDialog) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dismissDialog = dismissDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseDynamicDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseDynamicDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back. It is attached afterwards only
    // if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_house_dynamic_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseDynamicDescDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it names the failing view when the block is left early. For
    // example, if dialog_content is found but dismiss_dialog is not, the message reports
    // R.id.dismiss_dialog.
    int id;
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dismiss_dialog;
      ImageView dismissDialog = rootView.findViewById(id);
      if (dismissDialog == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast requires a LinearLayout root.
      return new ModuleHouseDynamicDescDialogBinding((LinearLayout) rootView, dialogContent,
          dismissDialog);
    }
    // The name resolves to the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
