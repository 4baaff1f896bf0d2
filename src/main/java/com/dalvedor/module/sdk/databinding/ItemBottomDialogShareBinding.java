/*
 * Gives typed access to the item_bottom_dialog_share layout's ImageView ivPic and TextView tvData
 * under a LinearLayout root. The inflate overloads create the views and delegate to bind. bind
 * searches the tree for both ids and either returns a fully populated binding or throws.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemBottomDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvData;

  /**
   * Private constructor; bind is the only caller and passes views already checked for null.
   */
  private ItemBottomDialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvData) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root itself. It is added to the parent
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_bottom_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries control to the throw below, skipping the return. The id
    // variable records which lookup failed.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      return new ItemBottomDialogShareBinding((LinearLayout) rootView, ivPic, tvData);
    }
    // Converts the numeric id into its readable resource name for the exception message, for
    // example the id of tvData when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
