/*
 * Wraps the item_footprint_records layout so callers reach its fifteen child views through public
 * final fields instead of repeated findViewById calls. The one-argument inflate passes a null
 * parent and false. The three-argument inflate builds the tree without attaching it, adds the root
 * to the parent itself when asked, and hands the root to bind. bind looks each child up by id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id's resource. Only when every lookup succeeds does it call the private constructor,
 * which sets each field exactly once.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * Holds references into one inflated item_footprint_records tree, and all of them are fixed once
 * construction ends.
 */
public final class ItemFootprintRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customerContainer;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final LinearLayout staffContainer;

  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvValide;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no field can start out null.
   */
  private ItemFootprintRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customerContainer,
      @NonNull LinearLayout descriptionContainer, @NonNull View divider,
      @NonNull LinearLayout locationContainer, @NonNull LinearLayout staffContainer,
      @NonNull LinearLayout stateContainer,
      @NonNull TextView tvApprove, @NonNull TextView tvBusinessType,
      @NonNull TextView tvCustomer, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvDot, @NonNull TextView tvLocation,
      @NonNull TextView tvUser, @NonNull TextView tvValide) {
    this.rootView = rootView;
    this.customerContainer = customerContainer;
    this.descriptionContainer = descriptionContainer;
    this.divider = divider;
    this.locationContainer = locationContainer;
    this.staffContainer = staffContainer;
    this.stateContainer = stateContainer;
    this.tvApprove = tvApprove;
    this.tvBusinessType = tvBusinessType;
    this.tvCustomer = tvCustomer;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDot = tvDot;
    this.tvLocation = tvLocation;
    this.tvUser = tvUser;
    this.tvValide = tvValide;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed as the layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent, and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemFootprintRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view. Adding is done separately below, and only on request.
    View root = inflater.inflate(R.layout.item_footprint_records, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintRecordsBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each break leaves this labeled block, skips the return and falls through to the throw after
    // it.
    missingId: {
      id = R.id.customer_container;
      LinearLayout customerContainer = rootView.findViewById(id);
      if (customerContainer == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.staff_container;
      LinearLayout staffContainer = rootView.findViewById(id);
      if (staffContainer == null) {
        break missingId;
      }

      id = R.id.state_container;
      LinearLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = rootView.findViewById(id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is camelCase, and the layout's id for this
      // view must match it exactly.
      id = R.id.tvDot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_valide;
      TextView tvValide = rootView.findViewById(id);
      if (tvValide == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeeded. The cast requires the root to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemFootprintRecordsBinding((ConstraintLayout) rootView, customerContainer,
          descriptionContainer, divider, locationContainer, staffContainer, stateContainer,
          tvApprove, tvBusinessType, tvCustomer, tvDate, tvDescription, tvDot, tvLocation, tvUser,
          tvValide);
    }
    // Example: if tv_date is absent, the nine lookups before it pass and id stays at R.id.tv_date.
    // The message then ends with that id's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
