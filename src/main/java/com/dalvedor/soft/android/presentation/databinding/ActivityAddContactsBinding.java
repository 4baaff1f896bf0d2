/*
 * Binds the six views of the activity_add_contacts layout, whose root is a LinearLayout, into
 * public final fields. The inflate overloads create the root and pass it to bind. bind checks the
 * views in declaration order and throws on the first id it cannot find, so a returned binding
 * never holds a null field.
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

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAddContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  private ActivityAddContactsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivHead, @NonNull TitleBar titleBar, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by inflate itself. Passing attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The view with the title_bar id must be a TitleBar, because the lookup result is assigned
      // to that type.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is then cast to LinearLayout.
      return new ActivityAddContactsBinding((LinearLayout) rootView, btnSave, ivHead, titleBar,
          tvName, tvPhone, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, so a layout edit that drops
    // or renames one of these views fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
