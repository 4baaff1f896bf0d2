/*
 * Binds the module_mine_item_visit_house layout to typed fields: a ConstraintLayout root and seven
 * required children, found once and kept as final references. Both inflate overloads build the
 * view tree and pass it to bind. bind is the only caller of the private constructor, so a returned
 * binding never has a null field. bind also accepts a tree inflated elsewhere, as long as its root
 * is a ConstraintLayout and every id is present.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemVisitHouseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivHouseType;

  @NonNull
  public final TextView seeHouseNew;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvVisitAgent;

  @NonNull
  public final TextView tvVisitHouseDate;

  private ModuleMineItemVisitHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView ivHouseType, @NonNull TextView seeHouseNew,
      @NonNull TextView tvCommunityName, @NonNull TextView tvCustomerName,
      @NonNull TextView tvVisitAgent, @NonNull TextView tvVisitHouseDate) {
    this.rootView = rootView;
    this.date = date;
    this.ivHouseType = ivHouseType;
    this.seeHouseNew = seeHouseNew;
    this.tvCommunityName = tvCommunityName;
    this.tvCustomerName = tvCustomerName;
    this.tvVisitAgent = tvVisitAgent;
    this.tvVisitHouseDate = tvVisitHouseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemVisitHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the XML root are not turned into LayoutParams,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemVisitHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type. Attaching is kept false here and done by addView below, so the inflated root
    // is returned, not the parent.
    View root = inflater.inflate(R.layout.module_mine_item_visit_house, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemVisitHouseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_house_type;
      ImageView ivHouseType = rootView.findViewById(id);
      if (ivHouseType == null) {
        break missingId;
      }

      id = R.id.see_house_new;
      TextView seeHouseNew = rootView.findViewById(id);
      if (seeHouseNew == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_visit_agent;
      TextView tvVisitAgent = rootView.findViewById(id);
      if (tvVisitAgent == null) {
        break missingId;
      }

      id = R.id.tv_visit_house_date;
      TextView tvVisitHouseDate = rootView.findViewById(id);
      if (tvVisitHouseDate == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Another root type passes every
      // lookup above and then fails here with ClassCastException.
      return new ModuleMineItemVisitHouseBinding((ConstraintLayout) rootView, date, ivHouseType,
          seeHouseNew, tvCommunityName, tvCustomerName, tvVisitAgent, tvVisitHouseDate);
    }
    // Reached only through a break, so id still holds the first missing view's id. For example, if
    // tv_customer_name is absent, the message ends with a name of the form
    // <package>:id/tv_customer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
