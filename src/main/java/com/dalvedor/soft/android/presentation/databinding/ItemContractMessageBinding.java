/*
 * Binds the item_contract_message layout's LinearLayout root and its two TextViews to final
 * fields. inflate builds the tree and delegates to bind, which looks up tvContractTitle and then
 * tvContractValue and throws naming whichever is missing first.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemContractMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvContractValue;

  private ItemContractMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContractTitle, @NonNull TextView tvContractValue) {
    this.rootView = rootView;
    this.tvContractTitle = tvContractTitle;
    this.tvContractValue = tvContractValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the attachToParent branch below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_contract_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both IDs are camelCase entries, so a failure is reported as, for example,
      // package:id/tvContractTitle.
      id = R.id.tvContractTitle;
      TextView tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tvContractValue;
      TextView tvContractValue = rootView.findViewById(id);
      if (tvContractValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemContractMessageBinding((LinearLayout) rootView, tvContractTitle,
          tvContractValue);
    }
    // id names the lookup that returned null; a view with a matching ID but the wrong type throws
    // ClassCastException earlier instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
