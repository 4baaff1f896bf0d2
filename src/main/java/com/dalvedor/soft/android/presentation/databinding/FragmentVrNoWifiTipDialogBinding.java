/*
 * Binds the fragment_vr_no_wifi_tip_dialog layout, exposing a connect button, two images and two
 * text views as typed fields. inflate builds the tree and passes it to bind, which checks the five
 * ids in field order. bind throws a NullPointerException naming the first id not found. Its ids
 * are read from three different R classes, so each view in the layout must carry the id from the
 * class bind uses for it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentVrNoWifiTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtConnect;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ImageView mIvConnectTip;

  @NonNull
  public final TextView mTvConnectFail;

  @NonNull
  public final TextView mTvTitle;

  private FragmentVrNoWifiTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtConnect, @NonNull ImageView mIvClose, @NonNull ImageView mIvConnectTip,
      @NonNull TextView mTvConnectFail, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mBtConnect = mBtConnect;
    this.mIvClose = mIvClose;
    this.mIvConnectTip = mIvConnectTip;
    this.mTvConnectFail = mTvConnectFail;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVrNoWifiTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVrNoWifiTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params. Attaching happens
    // afterwards only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vr_no_wifi_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVrNoWifiTipDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // mBtConnect and mTvConnectFail take their ids from the
      // com.dalvedor.soft.android.Presentation R class, mIvClose takes its id from
      // com.dalvedor.dynamic R, and the rest come from this package's R.
      id = com.dalvedor.soft.android.Presentation.R.id.mBtConnect;
      Button mBtConnect = rootView.findViewById(id);
      if (mBtConnect == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mIvClose;
      ImageView mIvClose = rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      // Lookups run in order, so when several views are missing, only the first one reached is
      // named in the exception.
      id = R.id.mIvConnectTip;
      ImageView mIvConnectTip = rootView.findViewById(id);
      if (mIvConnectTip == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvConnectFail;
      TextView mTvConnectFail = rootView.findViewById(id);
      if (mTvConnectFail == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws a ClassCastException
      // here, after all five lookups have passed.
      return new FragmentVrNoWifiTipDialogBinding((ConstraintLayout) rootView, mBtConnect, mIvClose,
          mIvConnectTip, mTvConnectFail, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
