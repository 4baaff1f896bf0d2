/*
 * Wraps the progress_dialog layout so callers get its root LinearLayout, an image and a text view
 * as typed fields instead of repeated lookups. Both inflate overloads lead into bind, which finds
 * the child views under the inflated root. It either returns a full binding or throws, naming the
 * first id it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ProgessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind gets it by casting the root itself, not by an id lookup, so no
   * missing-id check applies to it.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ImageView progessIv;

  @NonNull
  public final TextView progessTv;

  private ProgessDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull ImageView progessIv, @NonNull TextView progessTv) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.progessIv = progessIv;
    this.progessTv = progessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.progess_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgessDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.progess_iv;
      ImageView progessIv = rootView.findViewById(id);
      if (progessIv == null) {
        break missingId;
      }

      id = R.id.progess_tv;
      TextView progessTv = rootView.findViewById(id);
      if (progessTv == null) {
        break missingId;
      }

      return new ProgessDialogBinding((LinearLayout) rootView, llDialog, progessIv, progessTv);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
