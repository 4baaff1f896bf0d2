/*
 * Binds R.layout.layout_house_buniess_releated, a ConstraintLayout holding four image views and
 * seven text views, to one holder object. inflate produces the tree and delegates to bind. bind
 * resolves all eleven children by id in a fixed order, then hands them with the cast root to the
 * private constructor. Either every reference is found and stored in a public final field, or a
 * NullPointerException names the first missing id and no holder is made.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class LayoutHouseBuniessReleatedBinding implements ViewBinding {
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
   * Arguments are matched by position, and many share the type TextView, so the call in bind must
   * list them in exactly this order; swapping two would still compile but would wire the wrong
   * views to the fields.
   */
  private LayoutHouseBuniessReleatedBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHouseBuniessReleatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseBuniessReleatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToRoot false, the inflater uses the parent only to create the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.layout_house_buniess_releated, parent, false);
    // Attaching happens before bind runs, so if a child is missing, bind throws after the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseBuniessReleatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that its last value survives the break and can
    // be read on the error path.
    missingId: {
      id = R.id.ivAgent;
      // findViewById takes its return type from the variable, so an id that exists but belongs to
      // a view of another class fails here with ClassCastException rather than with the
      // missing-view exception.
      ImageView ivAgent = rootView.findViewById(id);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.ivAgentPhone;
      ImageView ivAgentPhone = rootView.findViewById(id);
      if (ivAgentPhone == null) {
        break missingId;
      }

      id = R.id.ivEntryClerk;
      ImageView ivEntryClerk = rootView.findViewById(id);
      if (ivEntryClerk == null) {
        break missingId;
      }

      id = R.id.ivEntryClerkPhone;
      ImageView ivEntryClerkPhone = rootView.findViewById(id);
      if (ivEntryClerkPhone == null) {
        break missingId;
      }

      id = R.id.tvAgentDesc;
      TextView tvAgentDesc = rootView.findViewById(id);
      if (tvAgentDesc == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentSnatchNow;
      TextView tvAgentSnatchNow = rootView.findViewById(id);
      if (tvAgentSnatchNow == null) {
        break missingId;
      }

      id = R.id.tvBusinessRelatedMore;
      TextView tvBusinessRelatedMore = rootView.findViewById(id);
      if (tvBusinessRelatedMore == null) {
        break missingId;
      }

      id = R.id.tvBusinessRelatedTitle;
      TextView tvBusinessRelatedTitle = rootView.findViewById(id);
      if (tvBusinessRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tvEntryClerkDesc;
      TextView tvEntryClerkDesc = rootView.findViewById(id);
      if (tvEntryClerkDesc == null) {
        break missingId;
      }

      id = R.id.tvEntryClerkName;
      TextView tvEntryClerkName = rootView.findViewById(id);
      if (tvEntryClerkName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout must succeed to match getRoot's return type; the eleven
      // views follow in the order the constructor declares them.
      return new LayoutHouseBuniessReleatedBinding((ConstraintLayout) rootView, ivAgent,
          ivAgentPhone, ivEntryClerk, ivEntryClerkPhone, tvAgentDesc, tvAgentName, tvAgentSnatchNow,
          tvBusinessRelatedMore, tvBusinessRelatedTitle, tvEntryClerkDesc, tvEntryClerkName);
    }
    // For example, a layout without tvAgentSnatchNow passes six lookups, breaks on the seventh,
    // and the message names tvAgentSnatchNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
