/*
 * Holds the ConstraintLayout root of the dialog_rent_and_sale layout and its three required
 * children: a RecyclerView and two TextViews. The inflate overloads inflate that layout and hand
 * the root to bind. bind looks each child up by id, stopping at the first one absent to throw with
 * its resource name.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class DialogRentAndSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCancel;

  private DialogRentAndSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvBind, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvBind = tvBind;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentAndSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout parameters; attaching is done by addView when attachToParent is
   * true, so a null parent is allowed only with false.
   */
  @NonNull
  public static DialogRentAndSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rent_and_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in order, and a break leaves id at the one that failed. If rvList is
   * present but tvBind is missing, the exception names R.id.tvBind and tvCancel is never looked
   * up.
   */
  @NonNull
  public static DialogRentAndSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the child checks, so a wrong root type surfaces
      // only when all three children are found.
      return new DialogRentAndSaleBinding((ConstraintLayout) rootView, rvList, tvBind, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
