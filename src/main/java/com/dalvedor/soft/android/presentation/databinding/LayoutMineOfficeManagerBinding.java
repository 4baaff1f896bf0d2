/*
 * Binds a LinearLayout-rooted panel of six entries, caching an ImageView and a LinearLayout for
 * each: approval, attendance, contract, email, report and sign. inflate produces the view tree and
 * always goes through bind. bind resolves all twelve children in declaration order, ImageViews
 * first and then containers, and throws on the first absent one. The resulting binding holds only
 * final, non-null references, and getRoot returns the bound root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutMineOfficeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApproval;

  @NonNull
  public final ImageView ivAttendance;

  @NonNull
  public final ImageView ivContract;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llApproval;

  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Private, so bind is the only way to build one, and every field it sets has passed a null check
   * first.
   */
  private LayoutMineOfficeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApproval, @NonNull ImageView ivAttendance,
      @NonNull ImageView ivContract, @NonNull ImageView ivEmail, @NonNull ImageView ivReport,
      @NonNull ImageView ivSign, @NonNull LinearLayout llApproval,
      @NonNull LinearLayout llAttendance, @NonNull LinearLayout llContract,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llReport, @NonNull LinearLayout llSign) {
    this.rootView = rootView;
    this.ivApproval = ivApproval;
    this.ivAttendance = ivAttendance;
    this.ivContract = ivContract;
    this.ivEmail = ivEmail;
    this.ivReport = ivReport;
    this.ivSign = ivSign;
    this.llApproval = llApproval;
    this.llAttendance = llAttendance;
    this.llContract = llContract;
    this.llEmail = llEmail;
    this.llReport = llReport;
    this.llSign = llSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOfficeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOfficeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.layout_mine_office_manager, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOfficeManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of these checks sets which ID the error names: if ivSign and llApproval are both
      // absent, ivSign is reported because it is checked first.
      id = R.id.ivApproval;
      ImageView ivApproval = rootView.findViewById(id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.ivAttendance;
      ImageView ivAttendance = rootView.findViewById(id);
      if (ivAttendance == null) {
        break missingId;
      }

      id = R.id.ivContract;
      ImageView ivContract = rootView.findViewById(id);
      if (ivContract == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.llApproval;
      LinearLayout llApproval = rootView.findViewById(id);
      if (llApproval == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llAttendance;
      LinearLayout llAttendance = rootView.findViewById(id);
      if (llAttendance == null) {
        break missingId;
      }

      id = R.id.llContract;
      LinearLayout llContract = rootView.findViewById(id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, so swapping two ImageViews or two
      // LinearLayouts would still compile but bind the wrong views; keep this order in step with
      // the constructor.
      return new LayoutMineOfficeManagerBinding((LinearLayout) rootView, ivApproval, ivAttendance,
          ivContract, ivEmail, ivReport, ivSign, llApproval, llAttendance, llContract, llEmail,
          llReport, llSign);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
