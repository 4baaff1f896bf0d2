/*
 * Binds the door-number tip dialog layout: a constraint-layout root holding a detail text, two tip
 * texts and a plain view. bind checks the four children in field order and builds the binding only
 * when every one is found. The ids come from three different generated R classes, but each lookup
 * uses the same constant it records in id, so the error message always names the view that failed.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentDoorNumberTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final View view;

  private FragmentDoorNumberTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvDetail, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull View view) {
    this.rootView = rootView;
    this.mTvDetail = mTvDetail;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorNumberTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorNumberTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; a true attach flag requires a non-null
    // parent, because the root is added to it explicitly.
    View root = inflater.inflate(R.layout.fragment_door_number_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorNumberTipDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This id is read from another module's R class, but findViewById still searches only inside
      // rootView, matching by numeric value.
      id = com.dalvedor.module.biz.mine.R.id.mTvDetail;
      TextView mTvDetail = rootView.findViewById(com.dalvedor.module.biz.mine.R.id.mTvDetail);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.tip_1;
      TextView tip1 = rootView.findViewById(R.id.tip_1);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip_2;
      TextView tip2 = rootView.findViewById(R.id.tip_2);
      if (tip2 == null) {
        break missingId;
      }

      // A generic View is enough here, so any widget type that carries this id passes the check.
      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(com.dalvedor.dynamic.R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; a different root
      // type throws ClassCastException here, after all four lookups have succeeded.
      return new FragmentDoorNumberTipDialogBinding((ConstraintLayout) rootView, mTvDetail, tip1,
          tip2, view);
    }
    // If mTvDetail is found but tip_1 is not, id was last set to R.id.tip_1, and its name appears
    // in the message; tip_2 and view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
