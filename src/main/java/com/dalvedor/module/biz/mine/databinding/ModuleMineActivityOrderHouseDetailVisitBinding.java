/*
 * Binds the module_mine_activity_order_house_detail_visit layout, which holds an EditText, a
 * TitleBar and three text views under a LinearLayout root. Inflating always goes through bind,
 * which looks up the five ids in order and builds the binding only when all are present. Otherwise
 * it throws naming the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityOrderHouseDetailVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSeeHouseDetailComment;

  @NonNull
  public final TitleBar orderDetailVisitTitleBar;

  @NonNull
  public final TextView tvSeeHouseRejected;

  @NonNull
  public final TextView tvSeeHouseUnVisited;

  @NonNull
  public final TextView tvSeeHouseVisited;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ModuleMineActivityOrderHouseDetailVisitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSeeHouseDetailComment, @NonNull TitleBar orderDetailVisitTitleBar,
      @NonNull TextView tvSeeHouseRejected, @NonNull TextView tvSeeHouseUnVisited,
      @NonNull TextView tvSeeHouseVisited) {
    this.rootView = rootView;
    this.etSeeHouseDetailComment = etSeeHouseDetailComment;
    this.orderDetailVisitTitleBar = orderDetailVisitTitleBar;
    this.tvSeeHouseRejected = tvSeeHouseRejected;
    this.tvSeeHouseUnVisited = tvSeeHouseUnVisited;
    this.tvSeeHouseVisited = tvSeeHouseVisited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailVisitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailVisitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root of this layout reaches bind; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.module_mine_activity_order_house_detail_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is recorded before its lookup, so on a break the exception names that view. A
    // missing order_detail_visit_title_bar, for example, stops the search before the three text
    // views.
    missingId: {
      id = R.id.etSeeHouseDetailComment;
      // Assignment casts the found view to EditText, so a different class under this id throws
      // ClassCastException.
      EditText etSeeHouseDetailComment = rootView.findViewById(id);
      if (etSeeHouseDetailComment == null) {
        break missingId;
      }

      id = R.id.order_detail_visit_title_bar;
      TitleBar orderDetailVisitTitleBar = rootView.findViewById(id);
      if (orderDetailVisitTitleBar == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseRejected;
      TextView tvSeeHouseRejected = rootView.findViewById(id);
      if (tvSeeHouseRejected == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseUnVisited;
      TextView tvSeeHouseUnVisited = rootView.findViewById(id);
      if (tvSeeHouseUnVisited == null) {
        break missingId;
      }

      id = R.id.tvSeeHouseVisited;
      TextView tvSeeHouseVisited = rootView.findViewById(id);
      if (tvSeeHouseVisited == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ModuleMineActivityOrderHouseDetailVisitBinding((LinearLayout) rootView,
          etSeeHouseDetailComment, orderDetailVisitTitleBar, tvSeeHouseRejected,
          tvSeeHouseUnVisited, tvSeeHouseVisited);
    }
    // Full resource name of the first missing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
