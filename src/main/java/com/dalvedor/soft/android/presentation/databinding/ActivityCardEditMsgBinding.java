/*
 * Binds the activity_card_edit_msg layout's EditText and TitleBar into final fields. The inflate
 * methods inflate the layout and pass its root to bind. bind finds etCardMsg and then
 * titlebar_edit_msg by id, and throws a NullPointerException naming the first one it cannot find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityCardEditMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardMsg;

  @NonNull
  public final TitleBar titlebarEditMsg;

  private ActivityCardEditMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardMsg,
      @NonNull TitleBar titlebarEditMsg) {
    this.rootView = rootView;
    this.etCardMsg = etCardMsg;
    this.titlebarEditMsg = titlebarEditMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardEditMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardEditMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root while a non-null parent supplies its layout
    // params; attaching manually needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_edit_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardEditMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids in this method come from the Presentation R class, not the imported R used for
      // the layout resource.
      id = com.dalvedor.soft.android.Presentation.R.id.etCardMsg;
      EditText etCardMsg = rootView.findViewById(id);
      if (etCardMsg == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.titlebar_edit_msg;
      TitleBar titlebarEditMsg = rootView.findViewById(id);
      if (titlebarEditMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityCardEditMsgBinding((LinearLayout) rootView, etCardMsg, titlebarEditMsg);
    }
    // id names whichever lookup failed; getResourceName throws Resources.NotFoundException if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
