/*
 * Binds R.layout.layout_call_phone_bottom_dialog. The inflate overloads build the tree and call
 * bind. bind resolves a Button, an ImageView and two TextViews by ID, then casts the root to
 * LinearLayout. After that, callers use the fields instead of repeated lookups. A missing child
 * makes bind throw a NullPointerException that names its ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutCallPhoneBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Private, so a binding exists only after bind found all four children.
   */
  private LayoutCallPhoneBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull ImageView ivClose, @NonNull TextView tvAgentName,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivClose = ivClose;
    this.tvAgentName = tvAgentName;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallPhoneBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallPhoneBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root. The parent, when
    // present, still provides layout params, and is added to only if attachToParent is true, which
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_call_phone_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallPhoneBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Checks run bt_confirm, iv_close, tv_agent_name, tv_company_name; the first one absent is the
    // one reported.
    missingId: {
      id = R.id.bt_confirm;
      // The Button type of this variable is applied as a cast to the lookup result. A view with
      // this ID of another type throws ClassCastException here.
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new LayoutCallPhoneBottomDialogBinding((LinearLayout) rootView, btConfirm, ivClose,
          tvAgentName, tvCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
