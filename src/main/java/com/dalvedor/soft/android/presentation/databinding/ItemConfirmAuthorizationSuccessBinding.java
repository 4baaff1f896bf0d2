/*
 * Binds the item_confirm_authorization_success layout's LinearLayout root and five children, one
 * Button and four TextViews, to final fields. inflate builds the tree and passes it to bind. bind
 * looks up each child in declaration order and returns an instance only if all are present. It
 * otherwise throws a NullPointerException naming the first ID that had no view.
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

public final class ItemConfirmAuthorizationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view with the btComplete ID must be a Button or a subclass.
   */
  @NonNull
  public final Button btComplete;

  @NonNull
  public final TextView tvApproveTime;

  @NonNull
  public final TextView tvAuthorizationName;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvEmployees;

  private ItemConfirmAuthorizationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btComplete, @NonNull TextView tvApproveTime,
      @NonNull TextView tvAuthorizationName, @NonNull TextView tvCellphone,
      @NonNull TextView tvEmployees) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.tvApproveTime = tvApproveTime;
    this.tvAuthorizationName = tvAuthorizationName;
    this.tvCellphone = tvCellphone;
    this.tvEmployees = tvEmployees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmAuthorizationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmAuthorizationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirm_authorization_success, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmAuthorizationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are read from com.dalvedor.soft.android.Presentation.R, except tvApproveTime. Every view
      // must carry the exact ID referenced here.
      id = com.dalvedor.soft.android.Presentation.R.id.btComplete;
      Button btComplete = rootView.findViewById(id);
      if (btComplete == null) {
        break missingId;
      }

      // This ID comes from com.dalvedor.module.biz.mine.R, so the layout's view must use that ID
      // value.
      id = com.dalvedor.module.biz.mine.R.id.tvApproveTime;
      TextView tvApproveTime = rootView.findViewById(id);
      if (tvApproveTime == null) {
        break missingId;
      }

      // The remaining three lookups use com.dalvedor.soft.android.Presentation.R again.
      id = com.dalvedor.soft.android.Presentation.R.id.tvAuthorizationName;
      TextView tvAuthorizationName = rootView.findViewById(id);
      if (tvAuthorizationName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCellphone;
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvEmployees;
      TextView tvEmployees = rootView.findViewById(id);
      if (tvEmployees == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root must also be a LinearLayout for
      // the cast to succeed.
      return new ItemConfirmAuthorizationSuccessBinding((LinearLayout) rootView, btComplete,
          tvApproveTime, tvAuthorizationName, tvCellphone, tvEmployees);
    }
    // Because id is assigned before each search, it names the first missing view; if several views
    // are absent, only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
