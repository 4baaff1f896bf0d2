/*
 * Gives typed access to the six views of the layout module_app_activity_tracking_detail, whose
 * root is a LinearLayout. inflate creates the tree and delegates to bind. bind checks each
 * required child by ID in a fixed order and throws on the first one missing, so a binding exists
 * only when all its views are present.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleAppActivityTrackingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvPeople;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final RecyclerView rvPhoto;

  private ModuleAppActivityTrackingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhoto, @NonNull TextView mTvDate, @NonNull TextView mTvDetail,
      @NonNull TextView mTvPeople, @NonNull TextView mTvType, @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.llPhoto = llPhoto;
    this.mTvDate = mTvDate;
    this.mTvDetail = mTvDetail;
    this.mTvPeople = mTvPeople;
    this.mTvType = mTvType;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAppActivityTrackingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a parent's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAppActivityTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, since attachToRoot is false; parent only supplies
    // layout params, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.module_app_activity_tracking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAppActivityTrackingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, leaving id on the missing view for
      // the message.
      id = R.id.llPhoto;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = rootView.findViewById(id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvDetail;
      TextView mTvDetail = rootView.findViewById(id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvPeople;
      TextView mTvPeople = rootView.findViewById(id);
      if (mTvPeople == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = rootView.findViewById(id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than at the ID checks.
      return new ModuleAppActivityTrackingDetailBinding((LinearLayout) rootView, llPhoto, mTvDate,
          mTvDetail, mTvPeople, mTvType, rvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
