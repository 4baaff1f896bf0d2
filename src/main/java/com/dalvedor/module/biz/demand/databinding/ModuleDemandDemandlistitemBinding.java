/*
 * Gives typed access to the views of the demand list item layout, so callers use fields instead of
 * repeated lookups. Both inflate overloads create the layout and pass the new root to bind. bind
 * can also be called directly on a view that was inflated elsewhere. bind finds every required
 * view under the root and builds the instance. A missing view stops construction with a
 * NullPointerException naming its resource, so a returned instance has all nine view fields set.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandDemandlistitemBinding implements ViewBinding {
  /**
   * The cast root that bind receives, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomerType;

  @NonNull
  public final ImageView ivDemandType;

  @NonNull
  public final ImageView ivGrabWarning;

  @NonNull
  public final ImageView ivVisitProgress;

  /**
   * This is the same object as rootView, because bind assigns the cast root rather than searching
   * for a child by id.
   */
  @NonNull
  public final LinearLayout llHouseDemandListItemContainer;

  @NonNull
  public final TextView tvDemandDescription;

  @NonNull
  public final TextView tvDemandName;

  @NonNull
  public final TextView tvGrabVisitor;

  @NonNull
  public final TextView tvTime;

  private ModuleDemandDemandlistitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomerType, @NonNull ImageView ivDemandType,
      @NonNull ImageView ivGrabWarning, @NonNull ImageView ivVisitProgress,
      @NonNull LinearLayout llHouseDemandListItemContainer,
      @NonNull TextView tvDemandDescription, @NonNull TextView tvDemandName,
      @NonNull TextView tvGrabVisitor, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCustomerType = ivCustomerType;
    this.ivDemandType = ivDemandType;
    this.ivGrabWarning = ivGrabWarning;
    this.ivVisitProgress = ivVisitProgress;
    this.llHouseDemandListItemContainer = llHouseDemandListItemContainer;
    this.tvDemandDescription = tvDemandDescription;
    this.tvDemandName = tvDemandName;
    this.tvGrabVisitor = tvGrabVisitor;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandDemandlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates the item without parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandDemandlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the item root, not the parent. Any attaching is done explicitly below, so bind always gets
    // the item's own root.
    View root = inflater.inflate(R.layout.module_demand_demandlistitem, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandDemandlistitemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's resource id.
    // For example, if ivCustomerType is found but iv_demand_type is not, id equals
    // R.id.iv_demand_type when the exception is built, so lookup order decides which missing view
    // is reported.
    missingId: {
      id = R.id.ivCustomerType;
      // findViewById searches the root and its descendants. The assignment casts the result, so a
      // view of another type under this id fails with ClassCastException rather than the
      // missing-view message.
      ImageView ivCustomerType = rootView.findViewById(id);
      if (ivCustomerType == null) {
        break missingId;
      }

      id = R.id.iv_demand_type;
      ImageView ivDemandType = rootView.findViewById(id);
      if (ivDemandType == null) {
        break missingId;
      }

      id = R.id.iv_grab_warning;
      ImageView ivGrabWarning = rootView.findViewById(id);
      if (ivGrabWarning == null) {
        break missingId;
      }

      id = R.id.iv_visit_progress;
      ImageView ivVisitProgress = rootView.findViewById(id);
      if (ivVisitProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout therefore throws
      // ClassCastException here.
      LinearLayout llHouseDemandListItemContainer = (LinearLayout) rootView;

      id = R.id.tvDemandDescription;
      TextView tvDemandDescription = rootView.findViewById(id);
      if (tvDemandDescription == null) {
        break missingId;
      }

      id = R.id.tvDemandName;
      TextView tvDemandName = rootView.findViewById(id);
      if (tvDemandName == null) {
        break missingId;
      }

      id = R.id.tv_grab_visitor;
      TextView tvGrabVisitor = rootView.findViewById(id);
      if (tvGrabVisitor == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ModuleDemandDemandlistitemBinding((LinearLayout) rootView, ivCustomerType,
          ivDemandType, ivGrabWarning, ivVisitProgress, llHouseDemandListItemContainer,
          tvDemandDescription, tvDemandName, tvGrabVisitor, tvTime);
    }
    // This is reached only through a break, after id was set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
