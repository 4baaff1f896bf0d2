/*
 * Binds the item_confirm_authorization_default layout's LinearLayout root and seven children, one
 * Button and six TextViews, to final fields. inflate builds the tree and delegates to bind. bind
 * resolves each child in declaration order and throws naming the first ID with no matching view.
 * The IDs are read from two R classes other than the one used for the layout itself.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemConfirmAuthorizationDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAuthorize;

  /**
   * Declared as TextView, so the view with this ID may be a TextView or any subclass of it,
   * including Button.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView tvApplyEmployees;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmployeesCellphone;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after every lookup returned a view, so each field is non-null.
   */
  private ItemConfirmAuthorizationDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAuthorize, @NonNull TextView btCancel,
      @NonNull TextView tvApplyEmployees, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvEmployeesCellphone, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btAuthorize = btAuthorize;
    this.btCancel = btCancel;
    this.tvApplyEmployees = tvApplyEmployees;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvEmployeesCellphone = tvEmployeesCellphone;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmAuthorizationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmAuthorizationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from this module's R, while bind's child IDs come from other R classes.
    View root = inflater.inflate(R.layout.item_confirm_authorization_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmAuthorizationDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several IDs here come from com.dalvedor.soft.android.Presentation.R and some from
      // com.dalvedor.dynamic.R. Each view in the layout must carry the exact ID value referenced.
      id = com.dalvedor.soft.android.Presentation.R.id.btAuthorize;
      Button btAuthorize = rootView.findViewById(id);
      if (btAuthorize == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btCancel;
      // A view found with this ID that is not a TextView throws ClassCastException here instead of
      // reaching the missing-ID path.
      TextView btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvApplyEmployees;
      TextView tvApplyEmployees = rootView.findViewById(id);
      if (tvApplyEmployees == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tvDesc and tvName use IDs from com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvEmployeesCellphone;
      TextView tvEmployeesCellphone = rootView.findViewById(id);
      if (tvEmployeesCellphone == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new ItemConfirmAuthorizationDefaultBinding((LinearLayout) rootView, btAuthorize,
          btCancel, tvApplyEmployees, tvDate, tvDesc, tvEmployeesCellphone, tvName);
    }
    // Example: if btAuthorize through tvDate are found but no view carries the tvDesc ID, id holds
    // that ID here and the message ends with its resource name; if the root's resources do not
    // know that ID, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
