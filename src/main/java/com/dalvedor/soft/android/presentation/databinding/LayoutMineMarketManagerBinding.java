/*
 * Binds a LinearLayout-rooted section that holds one RecyclerView, caching that single child.
 * inflate builds the tree and calls bind, which either returns the binding or throws with the
 * child's resource name when it is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMineMarketManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMarketCustomer;

  private LayoutMineMarketManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMarketCustomer) {
    this.rootView = rootView;
    this.rvMarketCustomer = rvMarketCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineMarketManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineMarketManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and it is added to the parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_market_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineMarketManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With a single required child, any failure here always reports rvMarketCustomer.
      id = R.id.rvMarketCustomer;
      RecyclerView rvMarketCustomer = rootView.findViewById(id);
      if (rvMarketCustomer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new LayoutMineMarketManagerBinding((LinearLayout) rootView, rvMarketCustomer);
    }
    // Runs only after the break above, so id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
