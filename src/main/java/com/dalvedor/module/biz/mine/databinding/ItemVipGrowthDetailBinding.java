/*
 * Wraps a growth-detail list item whose root is a ConstraintLayout and gives typed references to
 * its four text views. Both inflate methods build the view tree and then call bind, and bind can
 * also be called on a view that already exists. bind looks up every child once, and the binding
 * keeps those references for its whole life. A missing child makes bind throw, so a binding that
 * was built successfully always holds all four views.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ItemVipGrowthDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemVipGrowthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChange, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGrowthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGrowthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_growth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGrowthDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id of the absent
    // view. If several views are absent, only the first in the order tvChange, tvDate, tvTitle,
    // tvValue is reported.
    missingId: {
      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemVipGrowthDetailBinding((ConstraintLayout) rootView, tvChange, tvDate, tvTitle,
          tvValue);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing tvTitle gives a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
