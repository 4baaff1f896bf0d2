/*
 * Provides typed access to R.layout.layout_item_delegate_data, a LinearLayout root with five text
 * views. Callers use inflate to create a new tree, or bind to wrap one that is already inflated.
 * Both paths end in the same id checks and produce the same holder, whose fields cannot be
 * reassigned.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class LayoutItemDelegateDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntention;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private LayoutItemDelegateDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomer, @NonNull TextView tvDesc, @NonNull TextView tvIntention,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCustomer = tvCustomer;
    this.tvDesc = tvDesc;
    this.tvIntention = tvIntention;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDelegateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so its layout_
    // attributes take effect only if the caller sets parameters when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDelegateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_delegate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDelegateDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order tvCustomer, tvDesc, tvIntention, tvTime, tvType; if tvTime is
    // absent, the first three succeed, the break fires, and id names tvTime.
    missingId: {
      id = R.id.tvCustomer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIntention;
      TextView tvIntention = rootView.findViewById(id);
      if (tvIntention == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and otherwise throws
      // ClassCastException.
      return new LayoutItemDelegateDataBinding((LinearLayout) rootView, tvCustomer, tvDesc,
          tvIntention, tvTime, tvType);
    }
    // Every missing view surfaces as a NullPointerException, so callers can tell which view was
    // missing only from the message, not from the exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
