/*
 * Wraps the module_mine_activity_statistics_ordering layout in one object with a non-null field
 * for each view: a ConstraintLayout root with a Button, a TitleBar, a RecyclerView and a TextView.
 * inflate produces the view tree and delegates to bind. Only bind calls the private constructor,
 * and it either finds all four children or throws a NullPointerException carrying the resource
 * name of the first one missing. getRoot returns the root so it can be shown or added to a
 * container.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityStatisticsOrderingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOrderOk;

  @NonNull
  public final TitleBar orderTitleBars;

  @NonNull
  public final RecyclerView rlOrderItem;

  @NonNull
  public final TextView tvDragOrder;

  /**
   * Private; bind has already checked each argument for null before it calls this.
   */
  private ModuleMineActivityStatisticsOrderingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOrderOk, @NonNull TitleBar orderTitleBars,
      @NonNull RecyclerView rlOrderItem, @NonNull TextView tvDragOrder) {
    this.rootView = rootView;
    this.btnOrderOk = btnOrderOk;
    this.orderTitleBars = orderTitleBars;
    this.rlOrderItem = rlOrderItem;
    this.tvDragOrder = tvDragOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityStatisticsOrderingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets layout params only once it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityStatisticsOrderingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; parent serves only as the source of layout params.
    View root = inflater.inflate(R.layout.module_mine_activity_statistics_ordering, parent, false);
    // parent must be non-null when this is true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityStatisticsOrderingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is btn_order_ok, order_title_bars, rlOrderItem, tv_drag_order; e.g. if only
    // tv_drag_order is missing, three lookups succeed and the fourth exits the block with that id.
    missingId: {
      id = R.id.btn_order_ok;
      // The generic findViewById result is cast to Button on assignment, so a view of another
      // class under this id throws ClassCastException.
      Button btnOrderOk = rootView.findViewById(id);
      if (btnOrderOk == null) {
        break missingId;
      }

      id = R.id.order_title_bars;
      TitleBar orderTitleBars = rootView.findViewById(id);
      if (orderTitleBars == null) {
        break missingId;
      }

      id = R.id.rlOrderItem;
      RecyclerView rlOrderItem = rootView.findViewById(id);
      if (rlOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_drag_order;
      TextView tvDragOrder = rootView.findViewById(id);
      if (tvDragOrder == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout as the layout's top element.
      return new ModuleMineActivityStatisticsOrderingBinding((ConstraintLayout) rootView, btnOrderOk,
          orderTitleBars, rlOrderItem, tvDragOrder);
    }
    // Resolves the last assigned id to its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
