/*
 * Binds the ivMarketCustomer image and the tvMarketCustomer text of the item_mine_market_customer
 * layout under a LinearLayout top view. Both inflate overloads build the tree and defer to bind.
 * bind looks up the two IDs in order and returns the holder only when both are found; otherwise it
 * throws with the name of the ID that was missing.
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

public final class ItemMineMarketCustomerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivMarketCustomer;

  public final TextView tvMarketCustomer;

  private ItemMineMarketCustomerBinding(LinearLayout rootView, ImageView ivMarketCustomer,
      TextView tvMarketCustomer) {
    this.rootView = rootView;
    this.ivMarketCustomer = ivMarketCustomer;
    this.tvMarketCustomer = tvMarketCustomer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMarketCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMarketCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent for layout params. The addView below,
    // guarded by attachToParent, needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mine_market_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMarketCustomerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // ivMarketCustomer is tried first. If it is absent, the block exits with its ID and
    // tvMarketCustomer is not searched, so the message names only the image.
    missingId: {
      id = R.id.ivMarketCustomer;
      ImageView ivMarketCustomer = rootView.findViewById(id);
      if (ivMarketCustomer == null) {
        break missingId;
      }

      id = R.id.tvMarketCustomer;
      TextView tvMarketCustomer = rootView.findViewById(id);
      if (tvMarketCustomer == null) {
        break missingId;
      }

      // Reached only when both views exist. A top view that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ItemMineMarketCustomerBinding((LinearLayout) rootView, ivMarketCustomer,
          tvMarketCustomer);
    }
    // The integer id is mapped to its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
