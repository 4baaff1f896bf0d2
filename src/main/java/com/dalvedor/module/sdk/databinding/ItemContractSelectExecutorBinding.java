/*
 * Binds item_contract_select_executor, a LinearLayout holding a head image and a name text view. A
 * binding made through inflate or bind has its root and both children resolved once and kept in
 * final fields, so later calls reuse them without searching the tree.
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

public final class ItemContractSelectExecutorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContractExecutorHeadImage;

  @NonNull
  public final TextView tvContractExecutorFriendName;

  private ItemContractSelectExecutorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContractExecutorHeadImage,
      @NonNull TextView tvContractExecutorFriendName) {
    this.rootView = rootView;
    this.ivContractExecutorHeadImage = ivContractExecutorHeadImage;
    this.tvContractExecutorFriendName = tvContractExecutorFriendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractSelectExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes that need a parent's LayoutParams
    // are not applied. The caller must set params when it adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractSelectExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contract_select_executor, parent, false);
    // With attachToParent true and a null parent this line throws NullPointerException, so callers
    // that attach must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractSelectExecutorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_contract_executor_head_image;
      ImageView ivContractExecutorHeadImage = rootView.findViewById(id);
      if (ivContractExecutorHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_contract_executor_friend_name;
      TextView tvContractExecutorFriendName = rootView.findViewById(id);
      if (tvContractExecutorFriendName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type, even when both child IDs are found under it.
      return new ItemContractSelectExecutorBinding((LinearLayout) rootView,
          ivContractExecutorHeadImage, tvContractExecutorFriendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
