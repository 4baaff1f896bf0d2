/*
 * Holds typed references to the four ImageViews and seven TextViews of the
 * layout_demand_buniess_releated layout, whose root is a ConstraintLayout. Callers either inflate
 * the layout through one of the two inflate overloads or pass an existing root to bind. Both paths
 * end in bind, which looks up every child by id in a fixed order and builds the holder only when
 * all eleven are present. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class LayoutDemandBuniessReleatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final ImageView ivAgentPhone;

  @NonNull
  public final ImageView ivEntryClerk;

  @NonNull
  public final ImageView ivEntryClerkPhone;

  @NonNull
  public final TextView tvAgentDesc;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentSnatchNow;

  @NonNull
  public final TextView tvBusinessRelatedMore;

  @NonNull
  public final TextView tvBusinessRelatedTitle;

  @NonNull
  public final TextView tvEntryClerkDesc;

  @NonNull
  public final TextView tvEntryClerkName;

  /**
   * Private, so instances come only from bind, after every view has been found. The argument order
   * here must match the call at the end of bind.
   */
  private LayoutDemandBuniessReleatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgent, @NonNull ImageView ivAgentPhone, @NonNull ImageView ivEntryClerk,
      @NonNull ImageView ivEntryClerkPhone, @NonNull TextView tvAgentDesc,
      @NonNull TextView tvAgentName, @NonNull TextView tvAgentSnatchNow,
      @NonNull TextView tvBusinessRelatedMore, @NonNull TextView tvBusinessRelatedTitle,
      @NonNull TextView tvEntryClerkDesc, @NonNull TextView tvEntryClerkName) {
    this.rootView = rootView;
    this.ivAgent = ivAgent;
    this.ivAgentPhone = ivAgentPhone;
    this.ivEntryClerk = ivEntryClerk;
    this.ivEntryClerkPhone = ivEntryClerkPhone;
    this.tvAgentDesc = tvAgentDesc;
    this.tvAgentName = tvAgentName;
    this.tvAgentSnatchNow = tvAgentSnatchNow;
    this.tvBusinessRelatedMore = tvBusinessRelatedMore;
    this.tvBusinessRelatedTitle = tvBusinessRelatedTitle;
    this.tvEntryClerkDesc = tvEntryClerkDesc;
    this.tvEntryClerkName = tvEntryClerkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemandBuniessReleatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDemandBuniessReleatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params because attachToRoot is false. Attaching is
    // done by hand below, and a true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_demand_buniess_releated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDemandBuniessReleatedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. At that
    // point id still holds the id that was being searched.
    missingId: {
      // Lookups run in field order. If several views are absent, only the first one in this
      // sequence is reported.
      id = R.id.ivAgent;
      ImageView ivAgent = (ImageView) rootView.findViewById(id);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.ivAgentPhone;
      ImageView ivAgentPhone = (ImageView) rootView.findViewById(id);
      if (ivAgentPhone == null) {
        break missingId;
      }

      id = R.id.ivEntryClerk;
      ImageView ivEntryClerk = (ImageView) rootView.findViewById(id);
      if (ivEntryClerk == null) {
        break missingId;
      }

      id = R.id.ivEntryClerkPhone;
      ImageView ivEntryClerkPhone = (ImageView) rootView.findViewById(id);
      if (ivEntryClerkPhone == null) {
        break missingId;
      }

      id = R.id.tvAgentDesc;
      TextView tvAgentDesc = (TextView) rootView.findViewById(id);
      if (tvAgentDesc == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = (TextView) rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentSnatchNow;
      TextView tvAgentSnatchNow = (TextView) rootView.findViewById(id);
      if (tvAgentSnatchNow == null) {
        break missingId;
      }

      id = R.id.tvBusinessRelatedMore;
      TextView tvBusinessRelatedMore = (TextView) rootView.findViewById(id);
      if (tvBusinessRelatedMore == null) {
        break missingId;
      }

      id = R.id.tvBusinessRelatedTitle;
      TextView tvBusinessRelatedTitle = (TextView) rootView.findViewById(id);
      if (tvBusinessRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tvEntryClerkDesc;
      TextView tvEntryClerkDesc = (TextView) rootView.findViewById(id);
      if (tvEntryClerkDesc == null) {
        break missingId;
      }

      id = R.id.tvEntryClerkName;
      TextView tvEntryClerkName = (TextView) rootView.findViewById(id);
      if (tvEntryClerkName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child has been found.
      return new LayoutDemandBuniessReleatedBinding((ConstraintLayout) rootView, ivAgent,
          ivAgentPhone, ivEntryClerk, ivEntryClerkPhone, tvAgentDesc, tvAgentName, tvAgentSnatchNow,
          tvBusinessRelatedMore, tvBusinessRelatedTitle, tvEntryClerkDesc, tvEntryClerkName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // local String reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
