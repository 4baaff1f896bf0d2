/*
 * Gives typed access to the button, tip text and container of the empty favorites layout. The
 * inflate overloads create the layout and pass its root to bind, which checks that the required
 * children exist before building the instance. If a child is missing, bind reports it by resource
 * name instead of returning.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandFavoriteEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDemandDetail;

  @NonNull
  public final RelativeLayout rlDemandEmptyContainer;

  @NonNull
  public final TextView tvDemandEmptyTip;

  private ModuleDemandFavoriteEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDemandDetail, @NonNull RelativeLayout rlDemandEmptyContainer,
      @NonNull TextView tvDemandEmptyTip) {
    this.rootView = rootView;
    this.btnDemandDetail = btnDemandDetail;
    this.rlDemandEmptyContainer = rlDemandEmptyContainer;
    this.tvDemandEmptyTip = tvDemandEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandFavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandFavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching to parent,
    // which must be non-null when attachToParent is true, happens separately.
    View root = inflater.inflate(R.layout.module_demand_favorite_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandFavoriteEmptyLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The button lookup runs before the tip lookup. If both are missing, the exception names
    // btn_demand_detail.
    missingId: {
      id = R.id.btn_demand_detail;
      Button btnDemandDetail = rootView.findViewById(id);
      if (btnDemandDetail == null) {
        break missingId;
      }

      // The container field is the root itself, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout rlDemandEmptyContainer = (RelativeLayout) rootView;

      id = R.id.tv_demand__empty_tip;
      TextView tvDemandEmptyTip = rootView.findViewById(id);
      if (tvDemandEmptyTip == null) {
        break missingId;
      }

      return new ModuleDemandFavoriteEmptyLayoutBinding((RelativeLayout) rootView, btnDemandDetail,
          rlDemandEmptyContainer, tvDemandEmptyTip);
    }
    // id keeps the value of the lookup that broke out, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
