/*
 * Maps R.layout.layout_head_delegate_date to a holder that exposes its LinearLayout root and six
 * text views. Creation always goes through bind: the inflate overloads inflate the layout and call
 * it, and bind can also wrap a tree inflated elsewhere. Fields are assigned once in the private
 * constructor, so a holder keeps pointing at the same views for its lifetime.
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

public final class LayoutHeadDelegateDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleCustomer;

  @NonNull
  public final TextView tvVisit;

  @NonNull
  public final TextView tvVisitCustomer;

  @NonNull
  public final TextView tvVisitEmpty;

  @NonNull
  public final TextView tvVisitTotal;

  /**
   * The constructor is private, so bind is the only path that creates instances, and every view is
   * checked for null before it is stored.
   */
  private LayoutHeadDelegateDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSale,
      @NonNull TextView tvSaleCustomer, @NonNull TextView tvVisit,
      @NonNull TextView tvVisitCustomer, @NonNull TextView tvVisitEmpty,
      @NonNull TextView tvVisitTotal) {
    this.rootView = rootView;
    this.tvSale = tvSale;
    this.tvSaleCustomer = tvSaleCustomer;
    this.tvVisit = tvVisit;
    this.tvVisitCustomer = tvVisitCustomer;
    this.tvVisitEmpty = tvVisitEmpty;
    this.tvVisitTotal = tvVisitTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadDelegateDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadDelegateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the following addView, so the value
    // passed to bind stays the inflated root.
    View root = inflater.inflate(R.layout.layout_head_delegate_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadDelegateDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run top to bottom; the first null jumps past the return with id still
    // holding that view's id, and later ids are not searched.
    missingId: {
      id = R.id.tvSale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSaleCustomer;
      TextView tvSaleCustomer = rootView.findViewById(id);
      if (tvSaleCustomer == null) {
        break missingId;
      }

      id = R.id.tvVisit;
      TextView tvVisit = rootView.findViewById(id);
      if (tvVisit == null) {
        break missingId;
      }

      id = R.id.tvVisitCustomer;
      TextView tvVisitCustomer = rootView.findViewById(id);
      if (tvVisitCustomer == null) {
        break missingId;
      }

      id = R.id.tvVisitEmpty;
      TextView tvVisitEmpty = rootView.findViewById(id);
      if (tvVisitEmpty == null) {
        break missingId;
      }

      id = R.id.tvVisitTotal;
      TextView tvVisitTotal = rootView.findViewById(id);
      if (tvVisitTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // another type.
      return new LayoutHeadDelegateDateBinding((LinearLayout) rootView, tvSale, tvSaleCustomer,
          tvVisit, tvVisitCustomer, tvVisitEmpty, tvVisitTotal);
    }
    // Resources.getResourceName yields the package:type/entry form of the id, so the message
    // points to the resource entry that has no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
