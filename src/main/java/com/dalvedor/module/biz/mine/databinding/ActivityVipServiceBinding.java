/*
 * Gives typed access to the views of the activity_vip_service layout: a ConstraintLayout root, a
 * ConstraintLayout clContainer, two images, a TitleBar and five text views. inflate builds the
 * view tree and passes its root to bind. bind finds the nine children in a fixed order and either
 * builds the holder or throws for the first one absent. Fields are final and set once by the
 * private constructor.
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
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityVipServiceBinding implements ViewBinding {
  /**
   * Distinct from clContainer: this is the view passed to bind, while clContainer is a child found
   * under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTrain;

  /**
   * Private, so every instance comes from bind with all nine views already checked non-null.
   */
  private ActivityVipServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivHead, @NonNull ImageView ivQRCode,
      @NonNull TitleBar titleBar, @NonNull TextView tvFeedBack, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTips, @NonNull TextView tvTrain) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivHead = ivHead;
    this.ivQRCode = ivQRCode;
    this.titleBar = titleBar;
    this.tvFeedBack = tvFeedBack;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
    this.tvTrain = tvTrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters stay unresolved and the result is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters here; the explicit addView below attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // clContainer is the first lookup; if it is absent the break fires at once, and the
      // exception names clContainer even when later views are also absent.
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTrain;
      TextView tvTrain = rootView.findViewById(id);
      if (tvTrain == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a layout whose top element is another class fails here
      // with ClassCastException.
      return new ActivityVipServiceBinding((ConstraintLayout) rootView, clContainer, ivHead, ivQRCode,
          titleBar, tvFeedBack, tvName, tvPhone, tvTips, tvTrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
