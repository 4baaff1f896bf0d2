/*
 * Binds the bottom bar layout of the house detail screen: a customer image, a customer
 * LinearLayout and four text views. The inflate overloads create the bar and hand its root to
 * bind. Bind checks six ids in order and throws with the first missing one's name. The root must
 * be a LinearLayout, and all references are final once built.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseHousedetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final TextView tvAddTrack;

  @NonNull
  public final TextView tvLookRecord;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTakeShare;

  /**
   * Private, so only bind creates instances, after confirming all six views exist.
   */
  private ModuleHouseLayoutHouseHousedetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomer, @NonNull LinearLayout llCustomer,
      @NonNull TextView tvAddTrack, @NonNull TextView tvLookRecord, @NonNull TextView tvTakePhoto,
      @NonNull TextView tvTakeShare) {
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.llCustomer = llCustomer;
    this.tvAddTrack = tvAddTrack;
    this.tvLookRecord = tvLookRecord;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTakeShare = tvTakeShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params for the root; attaching is left to the next step.
    View root = inflater.inflate(R.layout.module_house_layout_house_housedetail_bottom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break reports exactly the view that was
    // missing. If tvLookRecord is absent, for example, the error names it, and tvTakePhoto and
    // tvTakeShare are not looked up.
    missingId: {
      id = R.id.ivCustomer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.llCustomer;
      // The found view is cast to LinearLayout, so a view of another type with this id throws
      // ClassCastException.
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.tvAddTrack;
      TextView tvAddTrack = rootView.findViewById(id);
      if (tvAddTrack == null) {
        break missingId;
      }

      id = R.id.tvLookRecord;
      TextView tvLookRecord = rootView.findViewById(id);
      if (tvLookRecord == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvTakeShare;
      TextView tvTakeShare = rootView.findViewById(id);
      if (tvTakeShare == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new ModuleHouseLayoutHouseHousedetailBottomBinding((LinearLayout) rootView, ivCustomer,
          llCustomer, tvAddTrack, tvLookRecord, tvTakePhoto, tvTakeShare);
    }
    // Builds the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that name, so a crash log identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
