/*
 * Binds the module_demand_item_match_demand layout, a FrameLayout root that wraps a single
 * TextView, filterMatchDemand. inflate builds the views and passes the root to bind, which looks
 * the text view up by id and stores it beside the root. If the text view is absent, bind throws a
 * NullPointerException carrying the view's resource name, so a returned binding always has both
 * references set.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandItemMatchDemandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterMatchDemand;

  private ModuleDemandItemMatchDemandBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterMatchDemand) {
    this.rootView = rootView;
    this.filterMatchDemand = filterMatchDemand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandItemMatchDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandItemMatchDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the return value is the layout root itself;
    // attaching is done by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_item_match_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandItemMatchDemandBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    missingId: {
      // The layout's id is filter_match_demand, and the field name filterMatchDemand is its
      // camel-case form.
      id = R.id.filter_match_demand;
      TextView filterMatchDemand = rootView.findViewById(id);
      if (filterMatchDemand == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ModuleDemandItemMatchDemandBinding((FrameLayout) rootView, filterMatchDemand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
