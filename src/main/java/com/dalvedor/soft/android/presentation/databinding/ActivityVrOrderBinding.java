/*
 * Wraps the activity_vr_order layout in a holder with one final field per required child view,
 * each found by ID under a RelativeLayout root. Callers use one of the two inflate overloads,
 * which both end in bind, or call bind directly on an already inflated view. bind looks up all
 * nineteen child IDs in field order and stops at the first one that is absent. It either passes
 * every view to the private constructor or throws an exception naming that ID. No field is
 * reassigned after construction, so the holder keeps the views it was built with.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.vr.widget.AddSubtractView;

public final class ActivityVrOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView cameraDescription;

  /**
   * Typed as plain View, so only View methods are available without a cast; cameraLine1 and
   * serviceLine are the same.
   */
  @NonNull
  public final View cameraLin2;

  @NonNull
  public final View cameraLine1;

  @NonNull
  public final LinearLayout cameraPriceContainer;

  @NonNull
  public final ConstraintLayout clBuyCameraContainer;

  @NonNull
  public final ImageView ivBuyCamera;

  @NonNull
  public final ImageView ivBuyService;

  @NonNull
  public final View serviceLine;

  @NonNull
  public final LinearLayout servicePriceContainer;

  @NonNull
  public final TextView standardCameraTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvBuyCamera;

  @NonNull
  public final TextView tvBuyService;

  /**
   * This field and vrStandardCameraAddSubtract are the only fields typed as the project's
   * AddSubtractView, so a layout that puts another view type under their IDs fails at bind time.
   */
  @NonNull
  public final AddSubtractView vrServiceAddSubtract;

  @NonNull
  public final TextView vrServicePrice;

  @NonNull
  public final AddSubtractView vrStandardCameraAddSubtract;

  @NonNull
  public final TextView vrStandardCameraPrice;

  /**
   * Private, so instances come only from bind, which hands over views already checked to be
   * non-null. The arguments are positional, so their order must match the call in bind exactly.
   */
  private ActivityVrOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView cameraDescription, @NonNull View cameraLin2, @NonNull View cameraLine1,
      @NonNull LinearLayout cameraPriceContainer,
      @NonNull ConstraintLayout clBuyCameraContainer, @NonNull ImageView ivBuyCamera,
      @NonNull ImageView ivBuyService, @NonNull View serviceLine,
      @NonNull LinearLayout servicePriceContainer, @NonNull TextView standardCameraTitle,
      @NonNull TitleBar titleBar, @NonNull TextView tvActualAmount, @NonNull TextView tvBuyCamera,
      @NonNull TextView tvBuyService, @NonNull AddSubtractView vrServiceAddSubtract,
      @NonNull TextView vrServicePrice,
      @NonNull AddSubtractView vrStandardCameraAddSubtract,
      @NonNull TextView vrStandardCameraPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cameraDescription = cameraDescription;
    this.cameraLin2 = cameraLin2;
    this.cameraLine1 = cameraLine1;
    this.cameraPriceContainer = cameraPriceContainer;
    this.clBuyCameraContainer = clBuyCameraContainer;
    this.ivBuyCamera = ivBuyCamera;
    this.ivBuyService = ivBuyService;
    this.serviceLine = serviceLine;
    this.servicePriceContainer = servicePriceContainer;
    this.standardCameraTitle = standardCameraTitle;
    this.titleBar = titleBar;
    this.tvActualAmount = tvActualAmount;
    this.tvBuyCamera = tvBuyCamera;
    this.tvBuyService = tvBuyService;
    this.vrServiceAddSubtract = vrServiceAddSubtract;
    this.vrServicePrice = vrServicePrice;
    this.vrStandardCameraAddSubtract = vrStandardCameraAddSubtract;
    this.vrStandardCameraPrice = vrStandardCameraPrice;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. The object returned is the same one
   * bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout root rather than the parent, which is the view
    // bind has to search and cast. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_vr_order, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup below that returns null stores its ID in id and breaks out of this block, which
    // skips the constructor. The lookups run in field order, so when several views are missing
    // only the first is reported. For example, with both btn_confirm and title_bar absent, the
    // message names btn_confirm.
    missingId: {
      // findViewById searches rootView itself and all of its descendants and returns the first
      // match for the ID.
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }
      TextView cameraDescription = rootView.findViewById(R.id.camera_description);
      if (cameraDescription == null) {
        id = R.id.camera_description;
        break missingId;
      }
      View cameraLin2 = rootView.findViewById(R.id.camera_lin_2);
      if (cameraLin2 == null) {
        id = R.id.camera_lin_2;
        break missingId;
      }
      View cameraLine1 = rootView.findViewById(R.id.camera_line_1);
      if (cameraLine1 == null) {
        id = R.id.camera_line_1;
        break missingId;
      }
      // The generic findViewById result is cast to the declared type at this assignment. A view of
      // another type under this ID throws ClassCastException here instead of taking the missing-ID
      // path.
      LinearLayout cameraPriceContainer = rootView.findViewById(R.id.camera_price_container);
      if (cameraPriceContainer == null) {
        id = R.id.camera_price_container;
        break missingId;
      }
      ConstraintLayout clBuyCameraContainer = rootView.findViewById(R.id.cl_buy_camera_container);
      if (clBuyCameraContainer == null) {
        id = R.id.cl_buy_camera_container;
        break missingId;
      }
      ImageView ivBuyCamera = rootView.findViewById(R.id.iv_buy_camera);
      if (ivBuyCamera == null) {
        id = R.id.iv_buy_camera;
        break missingId;
      }
      ImageView ivBuyService = rootView.findViewById(R.id.iv_buy_service);
      if (ivBuyService == null) {
        id = R.id.iv_buy_service;
        break missingId;
      }
      View serviceLine = rootView.findViewById(R.id.service_line);
      if (serviceLine == null) {
        id = R.id.service_line;
        break missingId;
      }
      LinearLayout servicePriceContainer = rootView.findViewById(R.id.service_price_container);
      if (servicePriceContainer == null) {
        id = R.id.service_price_container;
        break missingId;
      }
      TextView standardCameraTitle = rootView.findViewById(R.id.standard_camera_title);
      if (standardCameraTitle == null) {
        id = R.id.standard_camera_title;
        break missingId;
      }
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      TextView tvActualAmount = rootView.findViewById(R.id.tv_actual_amount);
      if (tvActualAmount == null) {
        id = R.id.tv_actual_amount;
        break missingId;
      }
      TextView tvBuyCamera = rootView.findViewById(R.id.tv_buy_camera);
      if (tvBuyCamera == null) {
        id = R.id.tv_buy_camera;
        break missingId;
      }
      TextView tvBuyService = rootView.findViewById(R.id.tv_buy_service);
      if (tvBuyService == null) {
        id = R.id.tv_buy_service;
        break missingId;
      }
      AddSubtractView vrServiceAddSubtract = rootView.findViewById(R.id.vr_service_add_subtract);
      if (vrServiceAddSubtract == null) {
        id = R.id.vr_service_add_subtract;
        break missingId;
      }
      TextView vrServicePrice = rootView.findViewById(R.id.vr_service_price);
      if (vrServicePrice == null) {
        id = R.id.vr_service_price;
        break missingId;
      }
      AddSubtractView vrStandardCameraAddSubtract = rootView.findViewById(R.id.vr_standard_camera_add_subtract);
      if (vrStandardCameraAddSubtract == null) {
        id = R.id.vr_standard_camera_add_subtract;
        break missingId;
      }
      TextView vrStandardCameraPrice = rootView.findViewById(R.id.vr_standard_camera_price);
      if (vrStandardCameraPrice == null) {
        id = R.id.vr_standard_camera_price;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when all child IDs were found.
      return new ActivityVrOrderBinding((RelativeLayout) rootView, btnConfirm, cameraDescription,
          cameraLin2, cameraLine1, cameraPriceContainer, clBuyCameraContainer, ivBuyCamera,
          ivBuyService, serviceLine, servicePriceContainer, standardCameraTitle, titleBar,
          tvActualAmount, tvBuyCamera, tvBuyService, vrServiceAddSubtract, vrServicePrice,
          vrStandardCameraAddSubtract, vrStandardCameraPrice);
    }
    // Reached only through a break, so id is always set here. For example, if tv_actual_amount is
    // absent, the message ends with the resource name "package:id/tv_actual_amount".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever receives a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
